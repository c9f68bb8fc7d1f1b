/*
 * Shows a pull-to-refresh list of meeting decisions read from the bundled asset decision.json, and
 * opens a details screen when a row is tapped. initView reads the type argument and keeps the
 * inner ListView. initListener then routes both refresh directions to loadData and row taps to the
 * details activity, and onResume requests a pull-down refresh. Each loadData call rebuilds the
 * decisions list from the whole file, creates the adapter only on the first call, and then ends
 * both refresh indicators. The type argument is passed on to both the adapter and the details
 * screen.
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
import com.taldedor.intelligentparty.bean.MeetDecisionBean;
import com.taldedor.intelligentparty.view.activity.MeetDecisionDetailsActivity;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.MeetDecisionAdapter;

public class MeetDecisionFragment extends BaseFragment {

    @BindView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    private int pageIndex = 1;
    private boolean isRefresh;
    private MeetDecisionAdapter adapter;
    private int clickedPosition;
    private ListView listView;
    private int type;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    /**
     * Returning null means this screen has no presenter and does its own loading in loadData.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with ids listview and linear_empty, or the generated
        // binding throws when it looks them up.
        return R.layout.fragment_notice;
    }

    @Override
    public void initListener() {
        // Both directions call the same loadData, which rereads the whole asset, so a pull-up does
        // not append a further page. The checked exceptions are only printed.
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
        // listView is assigned in initView, so initView must have run before this point or this
        // call throws NullPointerException.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedPosition = position;
                Intent intent = new Intent(getActivity(), MeetDecisionDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The cast compiles against putSerializable only because MeetDecisionBean.Data is
                // Serializable. The row goes in under key data and the screen type under key type.
                bundle.putSerializable("data", (MeetDecisionBean.Data) adapter.getItem(position));
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                // Request code 0 tags this launch if the details screen returns a result.
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here; if the bundle has no type key, Bundle.getInt
        // yields 0.
        type = getArguments().getInt("type");
        // Enabling both pull-down refresh and pull-up load lets both callbacks set in initListener
        // fire.
        mPullToRefreshListView.setPullRefreshEnabled(true);
        mPullToRefreshListView.setPullLoadEnabled(true);
        // Items and the click listener go on this inner ListView, not on the pull-to-refresh
        // wrapper.
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // initData is empty, so this refresh request on every resume is what leads to loadData
        // filling the list, including after returning from the details screen.
        mPullToRefreshListView.doPullRefreshing(true, 500);
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * Replaced with a new list on every loadData call.
     */
    List<MeetDecisionBean.Data> decisions;

    // Reads the decisions from the bundled asset file
    private void loadData() throws IOException, JSONException {
        // Starting from a fresh list means entries from an earlier load are not carried into this
        // field.
        decisions = new ArrayList<>();
        InputStream is = getActivity().getResources().getAssets().open("decision.json");
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads in 1024-byte chunks until read returns -1 at end of stream. For example, a
        // 2500-byte file arrives as 1024, 1024 and 452 bytes.
        int length = is.read(buffer);
        while (length > 0) {
            byteStream.write(buffer, 0, length);
            length = is.read(buffer);
        }
        is.close();
        // Decodes with the platform default charset, which is UTF-8 on Android, and expects the
        // file's top level to be a JSON array.
        JSONArray jsonArray = new JSONArray(new String(byteStream.toByteArray()));
        // Data is an inner class, so every row is created through this one enclosing instance.
        MeetDecisionBean meetDecisionBean = new MeetDecisionBean();

        // Status depends on position, not on the file: i/2 is 0 for i = 0 and 1, while i = 2 gives
        // 1 and so status 0.
        for (int i = 0; i < jsonArray.length(); i++) {
            MeetDecisionBean.Data temp = meetDecisionBean.new Data();
            // Every object must have each of these keys, or getString throws JSONException and the
            // whole load stops.
            temp.setContent(jsonArray.getJSONObject(i).getString("content"));
            // The entry's endTime is stored as the row's time.
            temp.setTime(jsonArray.getJSONObject(i).getString("endTime"));
            temp.setTitle(jsonArray.getJSONObject(i).getString("title"));
            temp.setPerson(jsonArray.getJSONObject(i).getString("person"));
            // only the first two entries get status 1
            temp.setStatus(i/2==0?1:0);
            decisions.add(temp);
        }
        // The adapter is built once, on the first load, with that call's list and the type; later
        // calls leave it as it is.
        if (adapter == null) {
            adapter = new MeetDecisionAdapter(getActivity(), type, decisions, R.layout.item_meet_decision);
            listView.setAdapter(adapter);
        }

        // Both completion calls run whichever direction started the load, so the active indicator
        // is ended either way.
        mPullToRefreshListView.onPullDownRefreshComplete();
        mPullToRefreshListView.onPullUpRefreshComplete();
    }
}
