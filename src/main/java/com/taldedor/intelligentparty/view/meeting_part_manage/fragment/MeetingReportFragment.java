/*
 * Shows a paged list of notices fetched from a remote service, with pull-to-refresh and load-more.
 * A refresh sets pageIndex to 1 and a load-more increments it, and both then call loadReports. Its
 * subscriber replaces the list on page 1 and appends on later pages, toggles the empty-state text
 * and notifies the adapter. pageIndex and dataList are shared between the refresh listener and the
 * network callbacks. A failed load-more steps pageIndex back, so the same page is requested again.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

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
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetReportDetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetingReportFragment extends BaseFragment2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private EventNotificationAdapter adapter;
    /**
     * This is the list handed to the adapter at construction. The code only clears and appends to
     * it in place, then calls notifyDataSetChanged, and never reassigns it.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * One-based page number sent with every request; the listener changes it before loading, and
     * onError may undo a load-more increment.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new EventNotificationAdapter(getContext(), dataList, MeetReportDetailActivity.class);
        rvList.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadReports asks for the next page.
                pageIndex++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so that handleReports drops the old rows before adding the fresh
                // ones.
                pageIndex = 1;
                loadReports();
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
        // autoRefresh starts the refresh animation and fires onRefresh, so each resume reloads
        // from page 1, the same as a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    public void loadReports() {
        // A new Retrofit instance is built from the shared client with its base URL replaced, once
        // per call.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), 2, "51", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleReports((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that started this load is running, so each one is
                        // finished only if it is active.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed load-more: with page 3 loaded, load-more sets 4, and
                        // a failure returns it to 3, so the next pull-up asks for page 4 again. A
                        // failed refresh stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // RxJava ends a subscription with either onError or onCompleted, not both,
                        // so the indicators must be stopped here as well.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleReports(List<NoticeBean2.Data> list) {
                        // Page 1 means a refresh, so the previous rows are dropped; later pages
                        // are appended. A null result adds nothing.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // The placeholder depends on the combined list, not on this page: an empty
                        // page 2 after a filled page 1 keeps it hidden.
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
