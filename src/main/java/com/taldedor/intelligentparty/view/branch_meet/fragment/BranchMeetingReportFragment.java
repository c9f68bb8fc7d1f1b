/*
 * Shows a paged list of notice items fetched over HTTP. Pull-to-refresh reloads page one and
 * pull-up loads the next page. Both callbacks set pageIndex and call loadData, whose subscriber
 * replaces or extends the shared dataList, toggles the empty-state text and stops whichever
 * indicator is running. An auto refresh is started from initData and again on every onResume, so
 * each return to the screen reloads from page one.
 */
package com.taldedor.intelligentparty.view.branch_meet.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportDetailActivity;
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class BranchMeetingReportFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Number of the last requested page, counted from 1. It is bumped before a load-more request
     * and rolled back by onError if that request fails.
     */
    private int pageIndex = 1;
    private EventNotificationAdapter adapter;
    /**
     * Backing rows for the list. The same list object is passed to the adapter in initView, and
     * showData changes it in place before notifying the adapter.
     */
    private List<NoticeBean2.Data> dataList;

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new EventNotificationAdapter(getContext(), dataList, MeetReportDetailActivity.class);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        srlRefreshLayout.autoRefresh();
    }

    //获取数据
    public void loadData() {
        // Builds a fresh service from the shared Retrofit instance with the question base URL on
        // each call, then requests the page held in pageIndex. The fixed arguments 2 and "44" are
        // sent unchanged for every page.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(),
                        Constants.getSid(),
                        2,
                        "44",
                        pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        showData(list);
                    }

                    @Override
                    public void onCompleted() {
                        // Refresh and load-more share this subscriber, so only the indicator that
                        // is actually running is finished.
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This check runs before finishLoadMore, while isLoading is still true. If
                        // page 3 fails, pageIndex goes back to 2, so the next pull-up asks for
                        // page 3 again; page 1 is never rolled back.
                        if (srlRefreshLayout.isLoading() && pageIndex > 1) pageIndex = pageIndex - 1;
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showData(List<NoticeBean2.Data> results) {
                        // Page 1 means a refresh, so old rows are dropped and replaced. Later
                        // pages are appended after the existing rows.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (results != null) {
                            dataList.addAll(results);
                        }
                        // A null or empty first page leaves the list empty and shows the no-data
                        // text. An empty later page keeps the earlier rows visible and the text
                        // hidden.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }
}
