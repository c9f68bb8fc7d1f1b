/*
 * Shows a paged, pull-to-refresh list of meetings for one meeting id. When opened in isme mode it
 * also lets the user add an entry through the commit button. Each resume calls autoRefresh, which
 * triggers onRefresh: pageNum is reset to 1 and loadData runs. Reaching the end triggers
 * onLoadMore, which advances pageNum before calling loadData. loadData requests one page and
 * passes the result to showList, which stops the spinner, replaces or extends meetingList, toggles
 * the empty-state text and notifies the adapter.
 */
package com.taldedor.intelligentparty.view.thought.activity;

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
import com.taldedor.intelligentparty.view.thought.adapter.ThoughtPublicitySuperviseAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ThoughtPublicitySuperviseActivity extends BaseActivity2 {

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
     * Backing list for the adapter; showList clears and refills this same object in place instead
     * of assigning a new list.
     */
    private List<MeetingListBean> meetingList;
    private ThoughtPublicitySuperviseAdapter adapter;

    private String meetingId;
    private boolean isMe;
    /**
     * 1-based page index sent with every request. onLoadMore raises it before the request, and
     * onError lowers it again if that request fails, so a failed page is asked for again on the
     * next load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Passes the meeting id and the isme flag. The flag decides whether the commit button shows
     * and which filter value loadData sends.
     */
    public static void open(Context context, String id, boolean isme) {
        Intent intent = new Intent(context, ThoughtPublicitySuperviseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isme", isme);
        context.startActivity(intent);
    }

    /**
     * Variant without the flag: initView then reads isme as false, so the commit button stays
     * hidden and loadData sends "2" as the filter.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ThoughtPublicitySuperviseActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity_supervise;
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
        adapter = new ThoughtPublicitySuperviseAdapter(this, meetingId, meetingList, isMe, ThoughtPublicitySuperviseDetailActivity.class);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and the return from
        // AddMeetingActivity. autoRefresh goes through onRefresh, so the list is replaced from
        // page 1.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                AddMeetingActivity.open(this, meetingId, "5", "1");
                break;
        }
    }

    /**
     * Requests page pageNum of size pageSize from the meeting service at the second meeting base
     * URL. The fourth argument is null in isme mode and "2" otherwise, and isMe is also sent as
     * its own argument.
     */
    private void loadData() {
        String sh;
        if (isMe)
            sh = null;
        else
            sh = "2";
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class)
                .getMeetingList(Constants.getToken(), Constants.getSid(), meetingId, sh, isMe, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showList((List<MeetingListBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore. For example, a failed load of
                            // page 3 leaves pageNum at 2, so the next load-more asks for page 3
                            // again.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Both finish calls come first, so the spinner stops whatever the result. Page 1 drops the old
     * rows, so a refresh replaces the list; later pages append, so two pages of 10 give 20 rows. A
     * null list adds nothing but still updates the empty-state text.
     */
    public void showList(List<MeetingListBean> list) {
        if (srlRefreshLayout.isRefreshing()) {
            srlRefreshLayout.finishRefresh();
        }
        if (srlRefreshLayout.isLoading()) {
            srlRefreshLayout.finishLoadMore();
        }

        if (pageNum == 1) {
            meetingList.clear();
        }
        if (list != null)
            meetingList.addAll(list);

        if (meetingList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }
}
