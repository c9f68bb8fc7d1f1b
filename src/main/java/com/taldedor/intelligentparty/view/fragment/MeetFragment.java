/*
 * Shows a pull-to-refresh list of meetings read from the bundled asset meeting.json, and opens a
 * meeting details screen when a row is tapped. initView reads the type argument and keeps the
 * inner ListView. initListener routes both refresh directions to loadData and row taps to the
 * details activity, and onResume requests a pull-down refresh. Each loadData call rebuilds
 * meetList from the whole file, creates the adapter only the first time, and then ends both
 * refresh indicators.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MeetBean;
import com.taldedor.intelligentparty.view.activity.MeetDetailsActivity;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MeetingNoticeAdapter2;

public class MeetFragment extends BaseFragment {

    @BindView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    private int pageIndex = 1;
    private boolean isRefresh;
    private MeetingNoticeAdapter2 adapter;
    private int clickedPosition;
    private ListView listView;
    private int type;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must provide ids listview and linear_empty, which the generated binding
        // requires.
        return R.layout.fragment_notice;
    }

    @Override
    public void initListener() {
        // Pull-down and pull-up both reread the full asset through loadData, so pulling up does
        // not fetch a next page. Read and parse errors are only printed.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                pageIndex = 1;
                isRefresh = true;
                try {
                    loadData();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                isRefresh = false;
                try {
                    loadData();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // This dereferences listView, which initView assigns, so initView has to run first.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedPosition = position;
                Intent intent = new Intent(getActivity(), MeetDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Passes the tapped MeetBean.Data, which is Serializable for this call to compile,
                // under key data, and the screen type under key type.
                bundle.putSerializable("data", (MeetBean.Data) adapter.getItem(position));
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                // Request code 0 tags this launch for any returned result.
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    public void initView() {
        // Needs a non-null arguments bundle; a missing type key gives 0.
        type = getArguments().getInt("type");
        // Turning on both modes makes both refresh callbacks reachable.
        mPullToRefreshListView.setPullRefreshEnabled(true);
        mPullToRefreshListView.setPullLoadEnabled(true);
        // The adapter and the click listener are set on this inner ListView.
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because initData is empty, this refresh request on each resume is what leads to loadData
        // populating the list.
        mPullToRefreshListView.doPullRefreshing(true, 500);
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {

    }

    List<MeetBean.Data> meetList;

    // Reads the meetings from the bundled asset file
    private void loadData() throws IOException, JSONException {
        // Each call starts an empty list, so rows from an earlier load do not accumulate.
        meetList = new ArrayList<>();
        InputStream is = getActivity().getResources().getAssets().open("meeting.json");
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Copies 1024 bytes at a time until read returns -1. A 3000-byte file takes reads of 1024,
        // 1024 and 952.
        int length = is.read(buffer);
        while (length > 0) {
            byteStream.write(buffer, 0, length);
            length = is.read(buffer);
        }
        is.close();
        // Decodes with the platform default charset, UTF-8 on Android; the file's top level must
        // be a JSON array.
        JSONArray jsonArray = new JSONArray(new String(byteStream.toByteArray()));
        MeetBean bean = new MeetBean();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject tempData = jsonArray.getJSONObject(i);
            // Data is an inner class, so all rows share the single enclosing bean as their outer
            // instance.
            MeetBean.Data temp = bean.new Data();
            // Every key read below must exist in each object, or JSONException aborts the whole
            // load.
            temp.setTitle(tempData.getString("title"));
            temp.setStartTime(tempData.getString("startTime"));
            temp.setEndTime(tempData.getString("endTime"));
            temp.setType(tempData.getString("type"));
            temp.setContent(tempData.getString("content"));
            temp.setRequire(tempData.getString("require"));
            temp.setHost(tempData.getString("host"));
            temp.setSummary(tempData.getString("summary"));
            temp.setMeetPeople(tempData.getString("meetPeople"));
            temp.setFileName(tempData.getString("fileName"));
            temp.setFilePath(tempData.getString("filePath"));
            // Status comes from the file here. getInt also accepts a numeric string, but throws
            // for a missing or non-numeric value.
            temp.setStatus(tempData.getInt("status"));
            temp.setPublisher(tempData.getString("publisher"));
            meetList.add(temp);
        }

        // Only the first load creates and attaches the adapter, using that call's list; later
        // loads do not replace it.
        if (adapter == null) {
            adapter = new MeetingNoticeAdapter2(getActivity(), type, meetList, R.layout.item_meet);
            listView.setAdapter(adapter);
        }

        // Ending both indicators covers whichever direction triggered this load.
        mPullToRefreshListView.onPullDownRefreshComplete();
        mPullToRefreshListView.onPullUpRefreshComplete();
    }
}
