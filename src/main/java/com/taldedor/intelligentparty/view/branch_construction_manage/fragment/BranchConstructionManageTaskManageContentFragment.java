/*
 * Shows one tab's paged task list, fetched from the server with optional year and quarter filters.
 * Pull-to-refresh resets to page one, load-more fetches the next page, and both go through
 * loadData. applyPageData then replaces or appends the rows and toggles the empty-state text. An
 * event-bus subscription and the search screen's result each trigger a fresh refresh. pageNum,
 * year and quarter are shared by all of these paths.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageTaskManageSearchActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.BranchConstructionManageTaskManageAdapter;
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class BranchConstructionManageTaskManageContentFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private BranchConstructionManageTaskManageAdapter adapter;
    private Subscription refreshSubscription;
    private List<QuarterlyReportTaskManageBean.PageData> pageData;
    /**
     * Tab position from the arguments; it selects the task type in types and defaults to 0, so
     * type 5, when no arguments are set.
     */
    private int itemIndex;
    /**
     * One-based page requested next; each load-more raises it and a refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Null means no filter; onActivityResult sets both from the search screen.
     */
    private Integer year;
    private Integer quarter;
    // Task type requested for each tab, indexed by tab position
    private int[] types = new int[]{5, 2, 3, 4, 6,};

    @Override
    public int getLayout() {
        return R.layout.fragment_task_manage;
    }

    @Override
    public void initView() {
        // Read before the first load because loadData and search both depend on it.
        if (getArguments() != null) {
            itemIndex = getArguments().getInt("kaoqin_item");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageData = new ArrayList<>();
        adapter = new BranchConstructionManageTaskManageAdapter(getContext(), pageData);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            // Reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
        // Kept so onDestroy can unsubscribe; otherwise the bus would keep calling into a destroyed
        // fragment.
        refreshSubscription = EventBusHelper.getInstance().toObservable(BranchConstructionManageAddRefreshBean.class)
                .subscribe(new Action1<BranchConstructionManageAddRefreshBean>() {
                    @Override
                    public void call(BranchConstructionManageAddRefreshBean bean) {
                        if (bean != null) {
                            // Only code 1 triggers a reload; the view is checked because events
                            // can arrive after the bindings are cleared.
                            if (bean.getCode() == 1) {
                                if (srlRefreshLayout != null) {
                                    srlRefreshLayout.autoRefresh();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first load also goes through pageNum = 1 and
        // loadData.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * Every call requests pageNum with the current tab type and filters; the response and the
     * spinner states are handled in the subscriber below.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getTaskManageList(pageNum, pageSize, types[itemIndex],year,quarter)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<QuarterlyReportTaskManageBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore so the same page is asked for
                        // again. For example, a failed load of page 3 sets pageNum back to 2, and
                        // the next load-more retries page 3.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Stops whichever animation is running, so the layout does not stay stuck
                        // in refresh or load-more after a failure.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onNext(QuarterlyReportTaskManageBean quarterlyReportTaskManageBean) {
                        // Skips the update once the views have been unbound, since applyPageData
                        // writes to tvNoData.
                        if (tvNoData != null) {
                            applyPageData(quarterlyReportTaskManageBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout != null) {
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

    private void applyPageData(QuarterlyReportTaskManageBean quarterlyReportTaskManageBean) {
        // Page 1 replaces the list and later pages append. A refresh that returns 4 rows leaves
        // exactly 4, and a following page of 10 makes 14.
        if (pageNum == 1) {
            pageData.clear();
        }
        // A null response or null page keeps the rows already loaded; on page 1 this leaves the
        // list empty.
        if (quarterlyReportTaskManageBean != null && quarterlyReportTaskManageBean.getPageData() != null) {
            pageData.addAll(quarterlyReportTaskManageBean.getPageData());
        }
        // The empty-state text depends on the whole accumulated list, not on the last page alone.
        if (pageData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Opens the search screen with this tab's index and any active filters, so the screen can
     * start from them; request code 1 is matched in onActivityResult.
     */
    public void search() {
        Intent intent = new Intent(getContext(), BranchConstructionManageTaskManageSearchActivity.class);
        intent.putExtra("kaoqin_item", itemIndex);
        if (quarter!=null) {
            intent.putExtra("quarter",quarter);
        }
        if (year!=null) {
            intent.putExtra("year",year);
        }
        startActivityForResult(intent, 1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only for this request, on RESULT_OK and with data present;
        // cancelling keeps the current filters.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK&&data!=null) {
            // 0 means no filter was chosen
            int intExtra = data.getIntExtra("quarter", 0);
            // A returned 0 becomes null, so an extra that was never set clears that filter rather
            // than sending 0.
            quarter = intExtra==0?null:intExtra;
            int year1 = data.getIntExtra("year", 0);
            year = year1==0?null:year1;
            if (srlRefreshLayout!=null){
                srlRefreshLayout.autoRefresh();
            }
        }
    }
}
