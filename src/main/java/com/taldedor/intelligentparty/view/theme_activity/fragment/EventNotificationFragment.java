/*
 * Shows a paged, pull-to-refresh list of notices fetched from the server. The refresh and
 * load-more gestures both change the shared pageIndex and call loadNotices. On success,
 * loadNotices uses that same value to decide whether to replace or extend dataList, then updates
 * the adapter. onResume starts an automatic refresh, so the list reloads from page 1 every time
 * the fragment returns to the foreground. dataList and adapter are created in initView, and that
 * must happen before any load result arrives.
 */
package com.taldedor.intelligentparty.view.theme_activity.fragment;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.theme_activity.adapter.EventNotificationAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * @function 事件通报
 */
public class EventNotificationFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page that the next request asks for. Refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again. Example: refresh gives 1, two
     * good load-mores give 3, and a third load-more that fails goes to 4 and back to 3.
     */
    private int pageIndex = 1;

    /**
     * Never reassigned after initView, so the list object passed to the adapter's constructor
     * stays the one being cleared and filled.
     */
    private List<NoticeBean2.Data> dataList;
    private EventNotificationAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created before the adapter because the adapter's constructor takes this list.
        dataList = new ArrayList<>();
        adapter = new EventNotificationAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // One listener serves both gestures, and each only sets pageIndex before loading. The
        // response code in loadNotices reads pageIndex again to choose between clearing and
        // appending.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh animation, which leads to onRefresh and so to a page-1 reload on
        // every resume, not only the first.
        srlRefreshLayout.autoRefresh();
    }

    public void loadNotices() {
        // Each call builds a new service from a builder copy of the shared Retrofit instance with
        // another base URL, so the shared instance keeps its own base URL.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
            .baseUrl(UrlUtil.getQuestionUrl2())
            .build()
            .create(PartyApiService.class);
        // Token and sid are read fresh from Constants on each call. The arguments 2 and "19" are
        // fixed, and only pageIndex varies between requests.
        partyApiService.getNoticeList(Constants.getToken(), Constants.getSid(), 2, "19", pageIndex)
            .compose(new SchedulerTransformer<>())
            .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                @Override public void onNext(List<NoticeBean2.Data> data) {
                    showData(data);
                }

                // Each indicator is checked before finishing it, so only the gesture that is
                // actually in progress gets closed.
                @Override public void onCompleted() {
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }

                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                }

                @Override public void onError(Throwable e) {
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }

                    // Only a failed load-more rolls pageIndex back, so the next load-more asks for
                    // the same page again. A failed refresh leaves it at 1 and keeps the rows
                    // already shown.
                    if (srlRefreshLayout.isLoading()) {
                        pageIndex--;
                        srlRefreshLayout.finishLoadMore();
                    }
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                public void showData(List<NoticeBean2.Data> data) {
                    // Page 1 means a refresh result, so the old rows are dropped. Any later page
                    // is appended below the existing rows.
                    if (pageIndex == 1) {
                        dataList.clear();
                    }
                    // A null response adds nothing, but the empty check and notify below still
                    // run. So a refresh that returns null ends with an empty list and the no-data
                    // label visible.
                    if (data != null) {
                        dataList.addAll(data);
                    }
                    if (dataList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    // The whole adapter is redrawn after every response, whether rows were
                    // replaced or appended.
                    adapter.notifyDataSetChanged();
                }
            });
    }
}
