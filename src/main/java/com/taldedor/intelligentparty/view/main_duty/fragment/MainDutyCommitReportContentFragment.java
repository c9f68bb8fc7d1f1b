/*
 * Shows one paged list of reports for either the quarterly or the yearly tab, chosen by the
 * "kaoqin_item" argument read in initView. The SmartRefreshLayout drives loading: a pull to
 * refresh resets pageNum to 1 and a load-more raises it, and both call loadData. loadData's
 * subscriber hands each page to updateList and then closes the refresh indicators. The search
 * filters searchTitle, year, quarter and period are kept between calls, set from the search
 * activity's result and sent with every request. A refresh through autoRefresh starts when an
 * event-bus event with code 2 arrives, when the fragment first becomes visible, and when a search
 * returns.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.main_duty.activity.MainDutySearchReportActivity;
import com.taldedor.intelligentparty.view.main_duty.adapter.MainDutyCommitReportAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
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

public class MainDutyCommitReportContentFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page index sent to the server, starting at 1. onRefresh resets it, onLoadMore increments it,
     * and onError steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The list handed to the adapter in initView. updateList clears it on page 1 and appends later
     * pages, so it holds every page loaded since the last refresh.
     */
    private List<NoticeBean2.Data> dataList;
    private MainDutyCommitReportAdapter adapter;
    private int dutyType;

    private String searchTitle;//查询标题
    private int quarter;//季度查询
    private int year;//年份查询
    /**
     * Built in onActivityResult as year, a dash, then quarter, leaving out each part that is 0. It
     * is null until the first search returns, so earlier requests pass null.
     */
    private String period;//年份季度

    //0 季度 1 年份
    private int itemType;

    /**
     * Made in initListener and released in onDestroy, so bus events stop reaching this fragment
     * once it is destroyed.
     */
    private Subscription refreshSubscription;



    @Override
    public int getLayout() {
        return R.layout.fragment_main_duty_commit_report_content;
    }

    @Override
    public void initView() {
        // Without arguments, itemType keeps its default 0, and the fragment falls back to type
        // 9019.
        if (getArguments() != null) {
            itemType = getArguments().getInt("kaoqin_item");
        }
        if (itemType == 1) {
            //年份
            dutyType = 9020;
        } else {
            //季度
            dutyType = 9019;
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new MainDutyCommitReportAdapter(getContext(), dataList);
        // The adapter gets the same tab index the fragment uses to pick dutyType.
        adapter.setKaoqinItem(itemType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before loading; onError undoes this if the request fails.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes updateList replace the list
                // instead of appending to it.
                pageNum = 1;
                loadData();
            }
        });

        //刷新
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class).subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
            @Override
            public void call(SecretaryQuarterlyReportAddRefreshBean bean) {
                if (bean != null) {
                    // Only events with code 2 reload the list. autoRefresh shows the refresh
                    // header and calls onRefresh, which reloads page 1 with the current filters.
                    // The null check covers views already unbound.
                    if (bean.getCode() == 2) {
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

    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load happens here, when the tab is first shown, rather than in initData.
        srlRefreshLayout.autoRefresh();
    }


    private void loadData() {
        // A Retrofit instance is rebuilt from the shared client on every call, using the question
        // URL read at that moment as its base.
        String questionUrl = UrlUtil.getQuestionUrl();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build().create(PartyApiService.class)
                .getReportList(Constants.getToken(), Constants.getSid(), dutyType,pageNum, pageSize, searchTitle, period)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Closes whichever indicator started the request. The null check covers a
                        // response that arrives after the views are unbound.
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
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. If loading page 3 fails, pageNum goes back to 2 and the next
                        // onLoadMore requests 3 again. A failed refresh stays at page 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // The message is shown through the application context, not the fragment's
                        // own context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void updateList(List<NoticeBean2.Data> data) {
        // A null view means the bindings were cleared, so the result is dropped without touching
        // the list or the adapter.
        if (tvNoData == null) {
            return;
        }
        // Page 1 replaces the list and later pages append to it. A null page adds nothing but
        // still updates the empty view and the adapter.
        if (pageNum == 1) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // The empty-state text shows only when no page loaded so far has any items.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    //搜索数据
    public void openSearch() {
        Intent intent = new Intent(getContext(), MainDutySearchReportActivity.class);
        // The current filters are passed in so the search screen opens with them filled in.
        // Request code 1 is matched in onActivityResult.
        intent.putExtra("kaoqin_item", itemType);
        intent.putExtra("name", searchTitle);
        intent.putExtra("year", year);
        intent.putExtra("quarter", quarter);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters change only for request code 1 with RESULT_OK and non-null data. A cancelled
        // search keeps the old filters and does not reload.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    searchTitle = data.getStringExtra("title");
                    // A missing quarter or year extra gives 0, which the period string below
                    // leaves out.
                    quarter = data.getIntExtra("quarter",0);
                    year = data.getIntExtra("year",0);
                    StringBuffer sb = new StringBuffer();
                    if(year!=0){
                        sb.append(year);
                    }
                    // The dash is always written. Year Y with quarter 3 gives "Y-3", quarter 3
                    // alone gives "-3", year Y alone gives "Y-", and neither gives "-".
                    sb.append("-");
                    if(quarter!=0){
                        sb.append(quarter);
                    }
                    period = sb.toString();
                    // autoRefresh goes through onRefresh, so the list reloads from page 1 with the
                    // new filters.
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        }
    }
}
