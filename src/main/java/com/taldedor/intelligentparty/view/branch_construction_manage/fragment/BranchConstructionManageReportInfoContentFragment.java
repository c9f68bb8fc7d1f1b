/*
 * Shows one paged list of report entries for the ctype given in the fragment arguments, loaded
 * from the server one page at a time. Pull-to-refresh resets page to 1 and load-more advances it;
 * both go through loadData, whose result showData merges into items. openSearch opens a search
 * screen whose result supplies title, year and quarter. Those values become a reportPeriod filter,
 * and then the list refreshes itself. An event-bus subscription refreshes the list when a
 * BranchConstructionManageAddRefreshBean with code 2 arrives, and onDestroy releases that
 * subscription.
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
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.QuarterlyReportInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class BranchConstructionManageReportInfoContentFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Set from the "ctype" argument. It is sent to the server as the list type, and
     * buildReportPeriod uses it to choose how the quarter is encoded.
     */
    private int ctype;
    /**
     * 1-based page index. Load-more raises it before the request, and a failed request lowers it
     * again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Search filters from the search screen. title and reportPeriod go into every request; year
     * and quarter only feed buildReportPeriod and prefill the search screen.
     */
    private String title;
    private int year;
    private int quarter;
    /**
     * Null means no period filter; see buildReportPeriod.
     */
    private String reportPeriod;

    /**
     * The same list object given to the adapter in initView. showData edits it in place and then
     * notifies the adapter.
     */
    private List<NoticeBean2.Data> items;
    private QuarterlyReportInfoAdapter adapter;
    /**
     * Kept so onDestroy can end the event-bus subscription made in initListener.
     */
    private Subscription refreshSubscription;


    @Override
    public int getLayout() {
        return R.layout.fragment_quarterly_report_info;
    }

    @Override
    public void initView() {
        // Without arguments ctype stays 0, which is neither of the two values buildReportPeriod
        // treats specially.
        if (getArguments() != null) {
            ctype = getArguments().getInt("ctype");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new QuarterlyReportInfoAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError rolls it back, so the next
                // load-more asks for the same page again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes showData clear the old rows instead of
                // appending.
                page = 1;
                loadData();
            }
        });
        refreshSubscription = EventBusHelper.getInstance().toObservable(BranchConstructionManageAddRefreshBean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BranchConstructionManageAddRefreshBean bean = (BranchConstructionManageAddRefreshBean) o;
                // Only code 2 triggers a reload here. The null check on the view covers events
                // that arrive after the view has been unbound.
                if (bean != null && bean.getCode() == 2 && srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Does not load directly: autoRefresh fires the onRefresh listener installed in
        // initListener, which sets page to 1 and calls loadData.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        // Cleared after unsubscribing, so the field never holds a finished subscription.
        refreshSubscription = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openSearch uses. A cancelled search or missing data leaves the
        // current filters untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            title = data.getStringExtra("title");
            // Missing extras read as 0 for year and quarter and null for title; buildReportPeriod
            // treats 0 as not set.
            year = data.getIntExtra("year", 0);
            quarter = data.getIntExtra("quarter", 0);
            // The period must be rebuilt before the refresh so that the new request carries it.
            buildReportPeriod();
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    private void loadData() {
        // Each call builds a copy of the shared Retrofit instance with another base URL. The
        // request carries the token, user id, ctype, paging values and both filters.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getReportInfoList(Constants.getToken(), Constants.getUserId(), ctype, page, pageSize, title, reportPeriod)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        showData((List<NoticeBean2.Data>) data);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator this request started. The null check covers a
                        // response that arrives after the views were unbound.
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
                        // Undoes the load-more step only, so page 1 is never lowered. Example: a
                        // load-more from 2 to 3 fails, and page goes back to 2.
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

    private void showData(List<NoticeBean2.Data> data) {
        // Page 1 replaces the list and later pages append. For example, 10 rows on page 1 plus 10
        // on page 2 gives 20 items.
        if (page == 1) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        // The empty-state text follows the whole list, so an empty later page after a full first
        // page keeps it hidden.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        // The current filters are sent along so the search screen can show them. The result comes
        // back in onActivityResult under request code 1.
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageReportActivity.class);
        intent.putExtra("ctype", ctype);
        intent.putExtra("year", year);
        intent.putExtra("quarter", quarter);
        intent.putExtra("title", title);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the year, a dash, then a quarter code. For ctype 9015 or 9016, quarters 1 to 4 map to
     * 13, 46, 79 and 1012; for other ctypes the quarter number is used as is. Examples: year Y,
     * quarter 2 and ctype 9016 give Y-46. No year, quarter 3 and ctype 9013 give -3. No year and
     * no quarter give just -, which becomes null.
     */
    private void buildReportPeriod() {
        StringBuilder sb = new StringBuilder();
        if (year != 0) {
            sb.append(year);
        }
        sb.append("-");
        if (ctype == 9015 || ctype == 9016) {
            if (quarter == 1) {
                sb.append(13);
            } else if (quarter == 2) {
                sb.append(46);
            } else if (quarter == 3) {
                sb.append(79);
            } else if (quarter == 4) {
                sb.append(1012);
            }
        } else {
            if (quarter != 0) {
                sb.append(quarter);
            }
        }
        // Length 1 means only the dash was written, so neither the year nor a quarter code was
        // added.
        if (sb.length() > 1) {
            reportPeriod = sb.toString();
        } else {
            reportPeriod = null;
        }
    }
}
