/*
 * Shows a paged list of reports from the remote service, with pull-to-refresh and load-more. One
 * ArrayList is shared between the fragment and its adapter and is rebuilt or extended in
 * showReports. pageIndex carries the paging state between the gesture listener, the request and
 * the response handler. Loading starts from autoRefresh in initData and again in every onResume,
 * and onDestroy cancels the request still running.
 */
package com.taldedor.intelligentparty.view.to_be_first.fragment;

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
import com.taldedor.intelligentparty.view.to_be_first.adapter.SelectionReportAdapter2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SelectionReportFragment2 extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page sent with the next request; it starts at 1, and 1 also tells showReports to drop the
     * rows it already has.
     */
    private int pageIndex = 1;
    /**
     * Overwritten on each loadReports call, so only the newest request can be cancelled in
     * onDestroy.
     */
    private Subscription subscription;
    /**
     * The adapter reads this exact list, so updates happen in place and the field keeps the same
     * object after initView.
     */
    private List<NoticeBean2.Data> reports;
    private SelectionReportAdapter2 adapter;

    /**
     * Builds reports and adapter, which both response paths rely on, so it has to run before any
     * data arrives.
     */
    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        reports = new ArrayList<>();
        adapter = new SelectionReportAdapter2(getContext(), reports);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increments first; if the request fails, onError decrements again, so a page that
                // failed is requested once more rather than skipped.
                pageIndex++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the next response replace the visible rows.
                pageIndex = 1;
                loadReports();
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    /**
     * Requests page pageIndex from the question base URL with the stored token and sid. A success
     * hands the list to showReports, and completion or failure stops whichever refresh or
     * load-more indicator is running.
     */
    public void loadReports() {
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(),2,"47", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showReports((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Stopping the matching indicator lets the user pull or scroll for the
                        // next request.
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        // The page number is only rolled back for a load-more that failed, and
                        // never below 1, so a failed refresh stays on page 1.
                        if (srlRefreshLayout.isLoading() && pageIndex > 1) pageIndex--;
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                        // Uses the application context for the toast and shows the raw exception
                        // message.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showReports(List<NoticeBean2.Data> list) {
                        // With pageIndex 1 the rows are replaced; otherwise they are appended,
                        // e.g. 10 rows on page 1 plus 8 from page 2 gives 18.
                        if (pageIndex == 1) reports.clear();
                        // A null response adds no rows, and an empty result turns on the no-data
                        // text.
                        if (list != null) reports.addAll(list);
                        if (reports.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else{
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Notifies the whole data set because rows may have been removed as well
                        // as added.
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1, discarding pages appended before the pause.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Stops the last request if it is still running, so it no longer updates this fragment's
        // views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // Uses the same layout as the notice fragment, which must hold the three views bound
        // below.
        return R.layout.fragment_decision_implement_notice;
    }
}
