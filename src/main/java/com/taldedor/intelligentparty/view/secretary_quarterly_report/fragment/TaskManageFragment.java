/*
 * Shows a paged, filterable list of tasks with pull-to-refresh and load-more. Every load goes
 * through loadData, which requests page pageNum with the current type and status filters and hands
 * the result to showData. Refresh, load-more, setFilter and an event-bus notice all restart
 * loading by changing pageNum or calling autoRefresh. Page 1 replaces the rows and later pages
 * append to them. The adapter reads the same list that showData edits.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.TaskManageAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.EventBusHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class TaskManageFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Sent unchanged as a fixed argument in every list request; only pageNum moves between 1 and
     * the last page loaded.
     */
    private int initialPage = 1;
    private int pageNum = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;

    /**
     * The adapter is built over this exact list instance, so showData changes it in place and only
     * needs to notify the adapter.
     */
    private List<QuarterlyReportTaskManageBean.PageData> pageDataList;
    private TaskManageAdapter adapter;
    private Integer typeId;   // 为空时不按类型过滤
    private Integer statusId;   // 为空时不按状态过滤

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageDataList = new ArrayList<>();
        adapter = new TaskManageAdapter(getContext(), pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onError steps it back if the
                // request fails.
                pageNum ++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showData clear the old rows before adding the fresh first
                // page.
                pageNum = 1;
                loadData();
            }
        });

        // 收到新增上报事件后刷新列表
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class)
                .subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
                    @Override
                    public void call(SecretaryQuarterlyReportAddRefreshBean refreshBean) {
                        // Only events carrying code 1 trigger a reload; the null check covers
                        // events that arrive after the binding has cleared the view fields.
                        if (refreshBean != null && refreshBean.getCode() == 1) {
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener above, so the first page loads through the same
        // path as a pull-to-refresh.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * A value of 0 means no filter and is stored as null. Example: setFilter(0, 3) clears the type
     * filter, keeps status 3, then reloads from page 1.
     */
    public void setFilter(int typeId, int statusId) {
        if (typeId == 0) {
            this.typeId = null;
        } else {
            this.typeId = typeId;
        }
        if (statusId == 0) {
            this.statusId = null;
        } else {
            this.statusId = statusId;
        }
        // The views may not be bound yet, or may already be unbound, when a caller sets the
        // filter; the values are still kept for the next load.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // Builds a Retrofit instance with the Java base URL on each call and sends pageNum,
        // pageSize, initialPage and both filters in that order.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getToDoFacadeList(pageNum, pageSize, initialPage, typeId, statusId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<QuarterlyReportTaskManageBean>() {
                    @Override
                    public void onNext(QuarterlyReportTaskManageBean pageDatas) {
                        showData(pageDatas);
                    }

                    @Override
                    public void onCompleted() {
                        // Closes whichever indicator is active. onCompleted does not run after an
                        // error, so onError repeats this step.
                        if (null != srlRefreshLayout) {
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. Example: a failed page 3 leaves pageNum at 2, and the
                        // next load-more requests 3. Page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (null != srlRefreshLayout) {
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    private void showData(QuarterlyReportTaskManageBean pageDatas) {
        // A null field means the views were unbound while the request was running, so the result
        // is dropped.
        if (tvNoData == null) {
            return;
        }
        // Example: a refresh yields 10 rows, then load-more on page 2 appends 10 more for 20 in
        // total.
        if (pageNum == 1) {
            pageDataList.clear();
        }
        if (null != pageDatas) {
            if (pageDatas.getPageData() != null) {
                pageDataList.addAll(pageDatas.getPageData());
            }
        }
        // The empty notice depends on the whole list, not on this page, so an empty later page
        // keeps the earlier rows on screen.
        if (pageDataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_task_manage;
    }

    @Override
    public void onDestroy() {
        // Stops the event-bus subscription so refresh events no longer reach this destroyed
        // fragment.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
