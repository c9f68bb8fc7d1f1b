/*
 * Shows a paged, pull-to-refresh list of task entries (QuarterlyReportTaskManageBean.PageData)
 * from PartyApiService.getTaskManageList, with a "no data" label when the list is empty. initData
 * starts the first load through autoRefresh, which reaches onRefresh; refresh and load-more set
 * pageNum and call loadData. loadData sends the page, moduleType and the optional typeId and
 * statusId, and showData replaces or extends the list that the adapter shares. setFilter and
 * event-bus events with code 1 both reload the list, and onDestroy ends that subscription.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.adapter.PublicSentimentMonitoringTaskManageAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

/**
 * 舆情监控 -- 任务管理
 */
public class PublicSentimentMonitoringTaskManageFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds pageDataList by reference; showData changes that list in place and notifies the
     * adapter.
     */
    private PublicSentimentMonitoringTaskManageAdapter adapter;
    private List<QuarterlyReportTaskManageBean.PageData> pageDataList;
    /**
     * Sent unchanged as the module type of every task request.
     */
    private int moduleType = 7;
    /**
     * 1-based page; load-more raises it first and onError lowers it after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;
    /**
     * Boxed so that "no filter" can be null; setFilter stores null for 0 and the value otherwise.
     * Both are null until setFilter is called.
     */
    private Integer typeId;
    private Integer statusId;

    @Override
    public int getLayout() {
        return R.layout.fragment_task_manage;
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        pageDataList = new ArrayList<>();
        adapter = new PublicSentimentMonitoringTaskManageAdapter(getContext(), pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page, which showData appends to the current rows.
                pageNum++;
                loadData();
            }

            // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showData clear the current rows.
                pageNum = 1;
                loadData();
            }
        });
        // 刷新页面数据
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class)
                .subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
                    @Override
                    public void call(SecretaryQuarterlyReportAddRefreshBean secretaryQuarterlyReportAddRefreshBean) {
                        if (secretaryQuarterlyReportAddRefreshBean != null) {
                            int code = secretaryQuarterlyReportAddRefreshBean.getCode();
                            // Only code 1 reloads this list; the null check ignores events after
                            // unbind.
                            if (code == 1 && srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // autoRefresh calls onRefresh, so the first load takes the pull-to-refresh path.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 收到筛选请求
     *
     * @param type
     * @param status
     */
    public void setFilter(int type, int status) {
        // 0 means "no filter" and becomes null; e.g. setFilter(0, 2) leaves typeId null and sets
        // statusId to 2.
        if (type == 0) {
            this.typeId = null;
        } else {
            this.typeId = type;
        }
        if (status == 0) {
            this.statusId = null;
        } else {
            this.statusId = status;
        }
        // The filter is kept even when the views are not bound, and the next loadData sends it.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Uses the Java base URL and Result2SchedulerTransformer; the item it emits is read as a
        // single QuarterlyReportTaskManageBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getTaskManageList(pageNum, pageSize, moduleType, typeId, statusId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        QuarterlyReportTaskManageBean taskManageBean = (QuarterlyReportTaskManageBean) o;
                        showData(taskManageBean);
                    }

                    @Override
                    public void onCompleted() {
                        //数据加载完成,收起加载动画
                        if (srlRefreshLayout != null) {
                            // Finishes whichever indicator is active, so the same code closes both
                            // refresh and load-more.
                            if (srlRefreshLayout.isLoading())
                                srlRefreshLayout.finishLoadMore();//取消加载
                            if (srlRefreshLayout.isRefreshing())
                                srlRefreshLayout.finishRefresh(); //取消刷新
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes a failed load-more so the next load-more asks for the same page;
                        // e.g. page 2 fails, pageNum returns to 1, and the next load-more retries
                        // 2. This handler shows no message.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isLoading())
                                srlRefreshLayout.finishLoadMore();//取消加载
                            if (srlRefreshLayout.isRefreshing())
                                srlRefreshLayout.finishRefresh(); //取消刷新
                        }
                    }
                });
    }

    /**
     * 展示数据
     *
     * @param taskManageBean
     */
    private void showData(QuarterlyReportTaskManageBean taskManageBean) {
        // tvNoData is null after unbind, so a late result is dropped before the list is touched.
        if (tvNoData == null) {
            return;
        }
        // The first page replaces the rows and later pages append; e.g. 10 rows plus a load-more
        // of 6 gives 16.
        if (pageNum == 1) {
            pageDataList.clear();
        }
        // If either the bean or its page data is null, nothing is added, so an empty first page
        // shows the no-data label.
        if (taskManageBean != null && taskManageBean.getPageData() != null) {
            pageDataList.addAll(taskManageBean.getPageData());
        }
        if (pageDataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        // Ends the event-bus subscription so refresh events stop reaching a destroyed fragment.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
