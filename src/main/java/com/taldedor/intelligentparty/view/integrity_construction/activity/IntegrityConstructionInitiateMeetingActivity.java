/*
 * Shows a paged, pull-to-refresh list of meetings for the meeting id passed in the launching
 * intent. Refresh and load-more gestures set pageIndex and call loadMeetings. That method fetches
 * one page and then replaces or extends the meetingList that the adapter shares. The list reloads
 * from page one on every resume, so returning from the add form shows new entries. The isMe flag
 * controls both the publish button and the request filter.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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
import com.taldedor.intelligentparty.view.integrity_construction.adapter.InitiateMeetingAdapter;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 会议情况
 */
public class IntegrityConstructionInitiateMeetingActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Read once in initView. It is false when the screen was started through the two-argument
     * open, which puts no flag in the intent.
     */
    private boolean isMe;
    private String meetingId;
    /**
     * This is the same list instance handed to the adapter, so it is changed in place and the
     * adapter is notified instead of being given a new list.
     */
    private List<MeetingListBean> meetingList;
    private InitiateMeetingAdapter adapter;
    /**
     * 1-based page number of the most recent request. onRefresh resets it to 1, onLoadMore
     * advances it before the request, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public static void open(Context context, String meetingId, boolean isMe) {
        Intent intent = new Intent(context, IntegrityConstructionInitiateMeetingActivity.class);
        intent.putExtra("id", meetingId);
        intent.putExtra("isme", isMe);
        context.startActivity(intent);
    }

    /**
     * Leaves the flag unset, so getBooleanExtra falls back to false: the publish button is hidden
     * and requests carry the filtered state.
     */
    public static void open(Context context, String meetingId) {
        Intent intent = new Intent(context, IntegrityConstructionInitiateMeetingActivity.class);
        intent.putExtra("id", meetingId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_initiate_meeting;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        isMe = getIntent().getBooleanExtra("isme", false);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("会议情况");
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(isMe ? View.VISIBLE : View.GONE);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        meetingList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InitiateMeetingAdapter(this, meetingId, meetingList);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // autoRefresh fires onRefresh through the listener, so every resume (the first display
        // included) resets to page 1 and refetches.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Passes this screen's meeting id and two fixed codes to the add form. Anything
                // added there appears through the onResume refresh.
                AddMeetingActivity.open(this, meetingId, "5", "1");
                break;
        }
    }

    private void loadMeetings() {
        // only the publisher sees every meeting; others are filtered to state "2"
        String state = isMe ? null : "2";
        // Derives a service from the shared Retrofit instance with a different base URL. A new
        // service is built on every call.
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class);
        partyApiService.getMeetingList(
                Constants.getToken(),
                Constants.getSid(),
                meetingId,
                state,
                isMe,
                pageIndex,
                pageSize
        ).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<MeetingListBean>>() {
                    @Override
                    public void onNext(List<MeetingListBean> list) {
                        // The same callback serves both refresh and load-more, so both states are
                        // checked and only the active indicator is stopped.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                        // Page 1 replaces the list and later pages append. After a refresh and two
                        // load-mores of size 10, the list holds up to 30 items from pages 1, 2 and
                        // 3.
                        if (pageIndex==1){
                            meetingList.clear();
                        }
                        if (list!=null){
                            meetingList.addAll(list);
                        }

                        if (meetingList.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        // Undoing the increment from onLoadMore makes the next load-more retry the
                        // same page: a failed request for page 3 leaves pageIndex at 2. The guard
                        // keeps the value from dropping below 1.
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }

                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
