/*
 * Shows one type of submitted report, chosen by the ctype argument, as a paged pull-to-refresh
 * list. A refresh resets pageNo to 1 and a load-more raises it. Both call loadData, whose result
 * showData uses to replace or extend the items list that the adapter shares. openSearch starts a
 * search screen whose result sets year, quarter and title. buildPeriod then derives the period
 * filter before a new refresh. A BranchConstructionManageAddRefreshBean with code 2 on the event
 * bus also triggers a refresh, until onDestroy ends that subscription.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageReportActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.BranchConstructionCommitQuarterlyReportAdapter;
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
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

public class BranchConstructionManageCommitReportContentFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private BranchConstructionCommitQuarterlyReportAdapter adapter;
    private List<NoticeBean2.Data> items;
    /**
     * This is a 1-based page index. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int ctype;
    private int year;
    /**
     * year and quarter stay 0 until a search result sets them, and buildPeriod treats 0 as not
     * set.
     */
    private int quarter;
    private String title;
    /**
     * Only buildPeriod sets this. It stays null while there is no year or quarter filter.
     */
    private String period;
    /**
     * Kept so that onDestroy can end the event bus subscription.
     */
    private Subscription refreshSubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_commit_report_content;
    }

    @Override
    public void initView() {
        // Without arguments, ctype stays 0.
        if (getArguments() != null) {
            ctype = getArguments().getInt("ctype");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new BranchConstructionCommitQuarterlyReportAdapter(getContext(), items);
        adapter.setCtype(ctype);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load goes through the refresh listener instead of calling loadData directly,
        // so the refresh header shows and pageNo is reset to 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        refreshSubscription = EventBusHelper.getInstance().toObservable(BranchConstructionManageAddRefreshBean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object bean) {
                        handleRefreshEvent((BranchConstructionManageAddRefreshBean) bean);
                    }

                    private void handleRefreshEvent(BranchConstructionManageAddRefreshBean bean) {
                        if (bean != null && bean.getCode() == 2) {
                            // The view fields are nulled when the view is unbound, while this
                            // subscription lives until onDestroy, so the check avoids touching a
                            // view that is gone.
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroy();
    }

    private void loadData() {
        // A new service is built on the question base URL for every request. The token, sid,
        // ctype, page and current filters are all sent with it.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        apiService.getNoticeListByQuarter(Constants.getToken(), Constants.getSid(), ctype, pageNo, pageSize, title, period)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    public void onData(List<NoticeBean2.Data> data) {
                        showData(data);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped result is cast to the notice list for the requested page.
                        onData((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber serves both refresh and load-more, so only the state that
                        // is running gets finished.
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
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // This undoes the increment from onLoadMore, so the next load-more
                                // asks for the same page again. A failed refresh leaves the list
                                // as it was.
                                pageNo--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                });
    }

    private void showData(List<NoticeBean2.Data> data) {
        // Page 1 means a refresh, so the old rows are dropped. Later pages are appended. A null
        // page adds nothing.
        if (pageNo == 1) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        // The empty notice depends on the whole list, so a load-more that returns nothing keeps it
        // hidden.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        // The current filter values go with the intent, and request code 1 is how onActivityResult
        // recognises the reply.
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageReportActivity.class);
        intent.putExtra("ctype", ctype);
        intent.putExtra("year", year);
        intent.putExtra("quarter", quarter);
        intent.putExtra("title", title);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data changes the filter. Missing extras read as 0 or
        // null, which removes that part of the filter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            year = data.getIntExtra("year", 0);
            quarter = data.getIntExtra("quarter", 0);
            title = data.getStringExtra("title");
            buildPeriod();
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    // Builds the "year-quarter" filter; ctype 9015 and 9016 use a fixed code per quarter
    private void buildPeriod() {
        // Example: year 0, quarter 2 and ctype 9015 give "-46". Year 0, quarter 3 and ctype 9013
        // give "-3".
        StringBuilder builder = new StringBuilder();
        if (year != 0) {
            builder.append(year);
        }
        builder.append("-");
        if (ctype == 9015 || ctype == 9016) {
            if (quarter == 1) {
                builder.append(13);
            } else if (quarter == 2) {
                builder.append(46);
            } else if (quarter == 3) {
                builder.append(79);
            } else if (quarter == 4) {
                builder.append(1012);
            }
        } else {
            if (quarter != 0) {
                builder.append(quarter);
            }
        }
        // A length of 1 means only the dash was written, with no year and no quarter part, so the
        // filter is dropped. For 9015 and 9016, a quarter outside 1 to 4 adds nothing either.
        if (builder.length() > 1) {
            period = builder.toString();
        } else {
            period = null;
        }
    }

}
