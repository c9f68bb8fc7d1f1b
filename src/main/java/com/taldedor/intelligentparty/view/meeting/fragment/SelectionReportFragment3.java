/*
 * Shows one paged notice list fetched with category argument "7", with the same refresh and
 * load-more flow as the other meeting lists. It keeps the Subscription of the latest request and
 * unsubscribes it in onDestroy, so a response still pending at that point is no longer delivered.
 * On failure it steps page back only while a load-more is running. Both initData and onResume
 * start loading through autoRefresh, whose onRefresh resets page to 1.
 */
package com.taldedor.intelligentparty.view.meeting.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.meeting.adapter.SelectionReportAdapter3;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SelectionReportFragment3 extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number; load-more increments it before calling loadData.
     */
    private int page = 1;
    private List<NoticeBean2.Data> list;
    private SelectionReportAdapter3 adapter;
    /**
     * Overwritten by every loadData call, so onDestroy can cancel only the most recent request.
     */
    private Subscription subscription;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list = new ArrayList<>();
        adapter = new SelectionReportAdapter3(getContext(), list);
        rvList.setAdapter(adapter);
    }

    /**
     * The isUnsubscribed check skips requests that already finished or were cancelled;
     * unsubscribing comes before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    /**
     * newBuilder reuses the shared Retrofit configuration with the question service as the base
     * URL; the returned Subscription is stored for onDestroy.
     */
    public void loadData() {
        subscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getUserId(), 2, "7", page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        // The page rollback sits inside the load-more branch, so a failed refresh
                        // leaves page at 1, while a failure fetching page 4 returns it to 3.
                        if (srlRefreshLayout.isLoading()) {
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Page 1 replaces the rows and later pages append; a null response adds
                    // nothing, and the no-data text shows only when the merged list is empty.
                    public void updateList(List<NoticeBean2.Data> data) {
                        if (page == 1) {
                            list.clear();
                        }
                        if (data != null) {
                            list.addAll(data);
                        }
                        if (list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initListener() {
        // Both gestures reuse loadData, so page must hold the wanted page before the call.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the header and triggers onRefresh, which sets page to 1 and loads.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 through the same refresh path, replacing the current
        // rows.
        srlRefreshLayout.autoRefresh();
    }
}
