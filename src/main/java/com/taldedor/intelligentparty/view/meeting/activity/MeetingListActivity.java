/*
 * Shows a paged, pull-to-refresh list of meetings for one notice id taken from the launching
 * intent. When isMe is set, it also shows a publish button that opens AddMeetingActivity. initView
 * reads the extras and builds the adapter over the meetings list. onResume starts an automatic
 * refresh, whose listener resets pageIndex to 1 and calls loadMeetings. loadMeetings requests page
 * pageIndex of pageSize rows. showMeetings then ends whichever refresh or load-more animation is
 * running and replaces the list (page 1) or appends to it.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;
import com.taldedor.intelligentparty.view.thought.activity.ThoughtPublicitySuperviseDetailActivity;
import com.taldedor.intelligentparty.view.thought.adapter.ThoughtPublicitySuperviseAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetingListActivity extends BaseActivity2 {

    /**
     * Page number of the next request, starting at 1; page 1 means the list is replaced rather
     * than extended.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent with every request.
     */
    private int pageSize = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private ThoughtPublicitySuperviseAdapter adapter;
    /**
     * Handed to the adapter in initView; showMeetings edits it in place and then notifies the
     * adapter.
     */
    private List<MeetingListBean> meetings;
    private String meetingId;
    /**
     * Controls both the publish button's visibility and the filter values sent by loadMeetings.
     */
    private boolean isMe;

    /**
     * Without a detail class, the list rows fall back to ThoughtPublicitySuperviseDetailActivity
     * in initView.
     */
    public static void open(Context context, String id,boolean isMe) {
        Intent intent = new Intent(context, MeetingListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isme", isMe);
        context.startActivity(intent);
    }

    /** As open, a row opening the meeting detail of the module that asks. */
    public static void open(Context context, String id, boolean isMe, Class<?> detail) {
        Intent intent = new Intent(context, MeetingListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isme", isMe);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }
    /**
     * No isme extra is put here, so initView reads false: the publish button stays hidden and
     * loadMeetings sends "2" as the filter.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, MeetingListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity_supervise;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        // Defaults to false when the extra is absent, as with open(Context, String).
        isMe = getIntent().getBooleanExtra("isme",false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("会议情况");
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(isMe?View.VISIBLE:View.GONE);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        meetings = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Null when the caller used an overload without a detail class, in which case the adapter
        // gets ThoughtPublicitySuperviseDetailActivity.
        Class<?> detail = (Class<?>) getIntent().getSerializableExtra("detail");
        adapter = new ThoughtPublicitySuperviseAdapter(this, meetingId,meetings,isMe, detail != null ? detail : ThoughtPublicitySuperviseDetailActivity.class);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Example: a refresh sets pageIndex to 1, and its reply replaces the list. A following
        // load-more raises pageIndex to 2, and that reply is appended after the first ten rows.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. onError rolls it back.
                pageIndex++;
                loadMeetings();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddMeetingActivity reloads from page 1 through
        // onRefresh.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Passes the notice id on with two fixed values; a new meeting shows up through
                // the refresh in onResume.
                AddMeetingActivity.open(this,meetingId,"5","1");
                break;
        }
    }

    private void loadMeetings(){
        // isMe sends null here and otherwise "2"; isMe is also passed to the request as its own
        // argument.
        String internetOutside = isMe?null:"2";
        // Builds a Retrofit from the shared client with the meeting base URL swapped in, so the
        // client's other settings carry over.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetListByNoticeId(Constants.getToken(),Constants.getSid(),meetingId, internetOutside,isMe,pageIndex,pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(
                        new ProgressSubscriber<List<MeetingListBean>>(MeetingListActivity.this, new ResultCallback<List<MeetingListBean>>() {
                            @Override
                            public void onNext(List<MeetingListBean> o) {
                                showMeetings(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Uses the same isRefreshing()/finishRefresh() and isLoading()/finishLoadMore() checks as showMeetings, so
                                // failure and success leave the layout in the same state.
                                if (srlRefreshLayout.isRefreshing()) {
                                    srlRefreshLayout.finishRefresh();
                                }
                                if (srlRefreshLayout.isLoading()) {
                                    // Only a failed load-more undoes the increment; a failed
                                    // refresh leaves pageIndex at 1.
                                    pageIndex--;
                                    srlRefreshLayout.finishLoadMore();
                                }
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    private void showMeetings(List<MeetingListBean> meets) {
        // Both animations are ended before the list changes, whichever one started this request.
        if (srlRefreshLayout.isRefreshing()) {
            srlRefreshLayout.finishRefresh();
        }
        if (srlRefreshLayout.isLoading()) {
            srlRefreshLayout.finishLoadMore();
        }
        // Page 1 replaces the old rows, so refreshing does not show them twice.
        if (pageIndex == 1) {
            meetings.clear();
        }
        // A null reply adds nothing; on page 1 the list is then empty and the no-data text
        // appears.
        if (meets != null) {
            meetings.addAll(meets);
        }
        // Decided on the whole list, not on this page: an empty later page keeps the earlier rows
        // and the no-data text stays hidden.
        if (meetings.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
