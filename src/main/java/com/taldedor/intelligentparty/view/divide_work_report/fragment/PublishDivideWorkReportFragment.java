/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data rows fetched with getNoticeListByType
 * for report type 54 and three optional filter strings. Refreshes start from a pull-down, an
 * event-bus message with code 2, the first time the fragment is shown, or setFilter, and all go
 * through the refresh layout's listener. The listener adjusts pageIndex and calls loadData, whose
 * subscriber hands the page to refreshList and then stops the active spinner. refreshList decides
 * from pageIndex whether to replace or extend dataList, then redraws the adapter and the
 * empty-state text.
 */
package com.taldedor.intelligentparty.view.divide_work_report.fragment;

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
import com.taldedor.intelligentparty.view.divide_work_report.adapter.PublishDivideWorkReportAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PublishDivideWorkReportFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<NoticeBean2.Data> dataList;
    private PublishDivideWorkReportAdapter adapter;

    /**
     * Page numbers start at 1. They go up on load-more, reset on refresh and step back when a
     * request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int reportType = 54;
    /**
     * The filters are null until setFilter runs and are passed unchanged to every request.
     */
    private String filterFirst;
    private String filterSecond;
    private String filterThird;
    private String kaoqinItem;
    /**
     * Kept so onDestroy can detach from the event bus.
     */
    private Subscription refreshSubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_publish_divide_work_report;
    }

    @Override
    public void initView() {
        // Arguments may be absent, in which case the adapter gets a null category.
        if (getArguments() != null) {
            kaoqinItem = getArguments().getString("kaoqin_item");
        }
        // refreshList needs both dataList and adapter, so they must be created before the first
        // load.
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PublishDivideWorkReportAdapter(getContext(), dataList);
        adapter.setCategory(kaoqinItem);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so the request asks for the following page, e.g. after page 2 it
                // asks for 3.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so refreshList clears the previous rows.
                pageIndex = 1;
                loadData();
            }
        });

        // Only code 2 triggers a refresh. The null check skips it after unbind.
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class).subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
            @Override
            public void call(SecretaryQuarterlyReportAddRefreshBean addRefreshBean) {
                if (addRefreshBean.getCode() == 2) {
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Unsubscribes only if the subscription is still active, so the bus stops calling into a
        // destroyed fragment.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Starts the first load by calling onRefresh through the layout.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Each call derives a new Retrofit from the shared one with the question base URL.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getNoticeListByType(Constants.getToken(), Constants.getSid(), reportType, pageIndex, pageSize, filterFirst, filterSecond, filterThird)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        handleResult(list);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more indicator, whichever is running, unless
                        // the layout was already unbound.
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
                        // Rolls back the raise from onLoadMore so the next load-more asks for the
                        // same page again. A failed page 4 leaves pageIndex at 3, and page 1 is
                        // never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // The rows already loaded stay visible. Only the exception message
                        // appears.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(List<NoticeBean2.Data> tempData) {
                        refreshList(tempData);
                    }
                });
    }

    private void refreshList(List<NoticeBean2.Data> tempData) {
        // Page 1 replaces the rows and later pages add to them. 10 rows on refresh then 3 on page
        // 2 gives 13.
        if (pageIndex == 1) {
            dataList.clear();
        }
        // A null result leaves the list as it was but still updates the view.
        if (tempData != null) {
            dataList.addAll(tempData);
        }
        if (tvNoData != null) {
            // The empty text depends on the whole list, not the last page, so an empty page 2
            // after a full page 1 keeps it hidden.
            if (dataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves the filters and refreshes from page 1. Before the view is bound, the filters just wait
     * for the next load.
     */
    public void setFilter(String filterFirst, String filterSec, String filterTh) {
        this.filterFirst = filterFirst;
        this.filterSecond = filterSec;
        this.filterThird = filterTh;
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

}
