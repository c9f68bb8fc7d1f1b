/*
 * Shows one paged list of duty tasks inside a pull-to-refresh layout. Refresh and load-more both
 * go through loadPage. loadPage fetches page pageNum of size pageSize for the taskType picked from
 * the "kaoqin_item" argument, plus the optional year and quarter filters. showPageData then merges
 * the result into taskList, the list the adapter reads. A refresh starts on first visibility, on a
 * refresh event with code 1, and after the search screen returns filters.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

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
import com.taldedor.intelligentparty.view.main_duty.activity.SearchMainDutyTaskManageActivity;
import com.taldedor.intelligentparty.view.main_duty.adapter.MainDutyTaskManageAdapter;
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

public class MainDutyTaskManageContentFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page numbers start at 1; page 1 replaces the list and any higher page appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;

    private List<QuarterlyReportTaskManageBean.PageData> taskList;
    private MainDutyTaskManageAdapter adapter;
    /**
     * Tab index read from the "kaoqin_item" argument; it stays 0 when the fragment has no
     * arguments.
     */
    private int kaoqinItem;
    private int taskType;
    /**
     * Optional filters sent with every request; each is null until a search returns a nonzero
     * value for it.
     */
    private Integer year, quarter;

    @Override
    public void initView() {
        if (getArguments() != null) {
            kaoqinItem = getArguments().getInt("kaoqin_item");
        }
        // Index 1 maps to task type 9; every other index, such as 0 for the first tab, maps to 8.
        if (kaoqinItem == 1) {
            taskType = 9;
        } else {
            taskType = 8;
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter holds this same list instance, so showPageData changes it in place and only
        // notifies instead of replacing it.
        taskList = new ArrayList<>();

        adapter = new MainDutyTaskManageAdapter(getContext(), taskList);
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
                // Advances the page before loading; onError steps it back if the request fails.
                pageNum++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPage();
            }
        });

        // Listens for SecretaryQuarterlyReportAddRefreshBean events through EventBusHelper; the
        // subscription is kept so onDestroy can release it.
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class).subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
            @Override
            public void call(SecretaryQuarterlyReportAddRefreshBean bean) {
                if (bean != null && bean.getCode() == 1) {
                    // The view may already be unbound (set to null) when the event arrives.
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Goes through the onRefresh listener registered in initListener, so it resets pageNum to
        // 1 and loads the first page.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * Requests page pageNum with the current type and filters from a client built on the Java base
     * URL; both completion and error end whichever refresh or load-more indicator is running.
     */
    private void loadPage() {
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getToDoFacadeList(pageNum, pageSize, taskType, year, quarter)
                .compose(new Result2SchedulerTransformer<QuarterlyReportTaskManageBean>())
                .subscribe(new Subscriber<QuarterlyReportTaskManageBean>() {
                    @Override
                    public void onNext(QuarterlyReportTaskManageBean bean) {
                        showPageData(bean);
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

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore so the same page is retried: if
                        // page 3 fails, pageNum returns to 2 and the next load-more asks for 3
                        // again, while a failed refresh leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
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

    /**
     * 显示分页数据
     */
    private void showPageData(QuarterlyReportTaskManageBean bean) {
        // Page 1 replaces the list: after page 1 with 10 items and page 2 with 4 the list holds
        // 14, and a new refresh drops back to the fresh page 1 items only.
        if (pageNum == 1) {
            taskList.clear();
        }
        if (bean != null && bean.getPageData() != null) {
            taskList.addAll(bean.getPageData());
        }
        if (tvNoData != null) {
            // The empty view is judged on the whole accumulated list, so an empty later page keeps
            // earlier rows visible.
            if (taskList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Stops refresh events from reaching this fragment once it is destroyed.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_duty_task_manage_content;
    }

    /**
     * 打开搜索界面
     */
    public void openSearch() {
        // Hands the tab index and current filters to the search screen under request code 1, which
        // onActivityResult checks.
        Intent intent = new Intent(getContext(), SearchMainDutyTaskManageActivity.class);
        intent.putExtra("kaoqin_item", kaoqinItem);
        intent.putExtra("year", year);
        intent.putExtra("quarter", quarter);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A year or quarter of 0, which is also the default when the extra is absent,
                // clears that filter to null; any other value is kept.
                int year = data.getIntExtra("year", 0);
                if (year != 0) {
                    this.year = year;
                } else {
                    this.year = null;
                }

                int quarter = data.getIntExtra("quarter", 0);
                if (quarter != 0) {
                    this.quarter = quarter;
                } else {
                    this.quarter = null;
                }

                // Reloads from page 1 with the new filters.
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }
}
