/*
 * Shows a paged, pull-to-refresh list fetched through getReleaseSelections, backed by one list
 * that the RecyclerView adapter reads. initView creates that list and its adapter. initListener
 * makes refresh reset the page to 1 and load-more advance it, and both then call loadData with the
 * current page. Each reply goes through showItems, which replaces or extends the list and toggles
 * the empty-state text, while onCompleted and onError close whichever indicator is running.
 * onResume starts a refresh on every return to the foreground, and onDestroy cancels the latest
 * request.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.fragment;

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
import com.taldedor.intelligentparty.view.four_good_group_build.adapter.ReleaseSelectionAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReleaseSelectionFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The page number, starting at 1, is sent with every request; it is the only state shared by
     * the listeners and showItems, which clears the list only when it equals 1.
     */
    private int page = 1;
    /**
     * The adapter is given this exact instance, so it is changed in place and never reassigned.
     */
    private List<NoticeBean2.Data> items;
    private ReleaseSelectionAdapter adapter;
    /**
     * Holds only the request started most recently; onDestroy cancels that one.
     */
    private Subscription subscription;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        // This list must exist before any reply arrives, since showItems writes into it and calls
        // the adapter.
        items = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReleaseSelectionAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; rolled back on an error, but not on an empty reply.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the header and fires onRefresh, so each resume reloads from page 1.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // The client is built with the question base URL on each call; token and user id are read
        // at call time, so a changed login applies to the next request.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getReleaseSelections(Constants.getToken(), Constants.getUserId(), 2, "23", page)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showItems(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that started this request is running, so checking
                        // both closes whichever it was.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the advance made in onLoadMore; for example, page 3 fails,
                            // page falls back to 2, and the next swipe asks for 3 again.
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        // The toast uses the application context, not this fragment's.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showItems(List<NoticeBean2.Data> list) {
                        // The first page replaces the list, later pages are appended
                        if (page == 1) {
                            items.clear();
                        }
                        // A null reply adds nothing; on page 1 the list has just been cleared, so
                        // the empty-state text appears.
                        if (list != null) {
                            items.addAll(list);
                        }
                        // Tested on the whole list, not the reply: an empty page 3 after two full
                        // pages keeps the text hidden, page stays 3, and the next load-more asks
                        // for page 4.
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Clearing and appending can change any position, so the whole list is
                        // rebound.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // Same layout as the notice and report lists in this package, which bind the same three
        // view ids.
        return R.layout.fragment_decision_implement_notice;
    }
}
