/*
 * Shows a paged, pull-to-refresh list of notices fetched from the remote service. initView builds
 * the RecyclerView and adapter over one shared ArrayList. initListener ties the refresh and
 * load-more gestures to pageIndex. initData and onResume each call autoRefresh, which triggers
 * onRefresh and so a page-1 request. Every response goes through showNotices, which replaces or
 * extends the shared list and toggles the empty-state text, and onDestroy cancels the last request
 * still running.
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
import com.taldedor.intelligentparty.view.to_be_first.adapter.SelectionNoticeAdapter2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SelectionNoticeFragment2 extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based page number sent with each request; a value of 1 makes showNotices rebuild the list,
     * and any higher value makes it append.
     */
    private int pageIndex = 1;
    /**
     * Holds only the most recent request, since each loadNotices call overwrites it, so onDestroy
     * can cancel only that one.
     */
    private Subscription subscription;
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned
     * after initView.
     */
    private List<NoticeBean2.Data> notices;
    private SelectionNoticeAdapter2 adapter;

    /**
     * Creates notices and adapter, which every response handler below writes to, so this must have
     * run before any request completes.
     */
    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        notices = new ArrayList<>();
        adapter = new SelectionNoticeAdapter2(getContext(), notices);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the fetch fails, onError steps it
                // back so the next load-more asks for the same page again, e.g. 2 becomes 3, the
                // fetch fails, and it is back to 2.
                pageIndex++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes showNotices clear the old rows instead of appending to
                // them.
                pageIndex = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    /**
     * Builds a client against the question base URL and requests page pageIndex with the session
     * token and sid. Each emitted list is handed to showNotices, and both end paths stop the
     * running indicator.
     */
    public void loadNotices() {
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(),2,"46", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showNotices((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that started this request is closed, which frees the
                        // gesture for the next pull.
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        // Only a failed load-more undoes the increment from onLoadMore; the
                        // pageIndex > 1 guard keeps the index from dropping below 1.
                        if (srlRefreshLayout.isLoading() && pageIndex > 1) pageIndex--;
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                        // The message is shown through the application context, not the fragment's
                        // own.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showNotices(List<NoticeBean2.Data> list) {
                        // Page 1 replaces the rows and later pages append: page 1 with 10 items
                        // gives 10 rows, then page 2 with 5 items gives 15.
                        if (pageIndex == 1) notices.clear();
                        // A null page adds nothing; if the list is then empty, the no-data text is
                        // shown instead.
                        if (list != null) notices.addAll(list);
                        if (notices.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else{
                            tvNoData.setVisibility(View.GONE);
                        }
                        // A full rebind is used because the list may have been cleared as well as
                        // extended.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back to this screen drops any extra pages
        // loaded before.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Cancels the last request if it is still running, so its callbacks stop acting on this
        // fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // Shares its layout with the report fragment, so that layout must provide rv_list,
        // srl_refreshLayout and tv_no_data for the bindings.
        return R.layout.fragment_decision_implement_notice;
    }
}
