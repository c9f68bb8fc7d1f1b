/*
 * Shows a paged list of NoticeBean2.Data entries. The list reloads from page one on
 * pull-to-refresh, on setFilter, or when a SecretaryQuarterlyReportAddRefreshBean with code 2
 * arrives on the event bus, and it appends the next page on load-more. Every path ends in
 * loadData, which queries getNoticeListByQuarter with the current page, filter and year-quarter
 * string and passes the result to showData. The page counter is shared state: the listeners move
 * it before loading, onError moves it back after a failed load-more, and showData uses it to
 * choose between replacing and appending.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.CommitQuarterlyReportAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.EventBusHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class CommitQuarterlyReportFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Handed to the adapter in initView and edited in place by showData, so it must not be swapped
     * for a new list once the adapter exists.
     */
    private List<NoticeBean2.Data> dataList;
    private CommitQuarterlyReportAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;

    private int reportType = 9012;
    private String filterId;
    /**
     * Built by setFilter and sent as-is; null until setFilter first produces a non-empty value.
     */
    private String yearQuarter;
    private int year;
    private int quarter;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new CommitQuarterlyReportAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes this if the request
                // fails.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        //监听刷新事件数据Bean
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class).subscribe(new Action1() {
            @Override
            public void call(Object data) {
                // Each bus event is cast to the refresh bean; refreshSubscription keeps this
                // listener alive until onDestroy ends it.
                handleRefresh((SecretaryQuarterlyReportAddRefreshBean) data);
            }
        });
    }

    void handleRefresh(SecretaryQuarterlyReportAddRefreshBean refreshBean) {
        // Only code 2 reloads, and other codes are ignored. QuarterlyReportInfoFragment reacts to
        // the same event, so one post refreshes both lists while both exist. The null check covers
        // events that arrive after the views are unbound.
        if (refreshBean != null && refreshBean.getCode() == 2) {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void initData() {
        // autoRefresh reaches loadData only through the listener set in initListener, so that
        // listener must already be installed.
        srlRefreshLayout.autoRefresh();
    }

    public void setFilter(int year, int quarter, String rptDeptId) {
        this.year = year;
        this.quarter = quarter;
        this.filterId = rptDeptId;
        // yearQuarter is the year, a dash, then a fixed number per quarter. Year 2023 with quarter
        // 2 gives "2023-46". Year 0 drops the year, so quarter 3 gives "-79". A quarter outside 1
        // to 4 removes the dash, so 2023 with quarter 0 gives "2023". Year 0 with quarter 0 leaves
        // the builder empty and yearQuarter keeps its earlier value, while filterId is replaced on
        // every call.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.year != 0) {
            stringBuilder.append(year);
        }
        stringBuilder.append("-");
        if (quarter == 1) {
            stringBuilder.append(13);
        } else if (quarter == 2) {
            stringBuilder.append(46);
        } else if (quarter == 3) {
            stringBuilder.append(79);
        } else if (quarter == 4) {
            stringBuilder.append(1012);
        } else {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        if (!stringBuilder.toString().isEmpty()) {
            this.yearQuarter = stringBuilder.toString();
        }
        // Null before the views are bound; the filter is still stored and used by the next load.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeListByQuarter(Constants.getToken(), Constants.getSid(), reportType,page, pageSize,filterId,yearQuarter)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        handleData((List<NoticeBean2.Data>) data);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator started this load, refresh or load-more.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back after a failed load-more so the next one asks for the same
                        // page: page 3 fails, becomes 2, and the next load-more requests 3 again;
                        // page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    void handleData(List<NoticeBean2.Data> data) {
        showData(data);
    }

    private void showData(List<NoticeBean2.Data> data) {
        // Returns without touching the list once the views are unbound, since unbinding sets
        // tvNoData to null.
        if (tvNoData == null) {
            return;
        }
        // Page 1 replaces the contents and later pages append; a null response adds nothing, and
        // the empty-state text shows only when the list ends up empty.
        if (page == 1) dataList.clear();
        if (data != null) dataList.addAll(data);
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_commit_quarterly_report;
    }

    @Override
    public void onDestroy() {
        // Keeps bus events from reaching handleRefresh after the fragment is destroyed.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
