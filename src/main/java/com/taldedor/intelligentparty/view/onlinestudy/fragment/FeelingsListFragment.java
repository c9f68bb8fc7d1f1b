/*
 * Shows a paged list of thoughts for the current user, filtered by a type taken from the fragment
 * arguments. Pull-to-refresh reloads page 1, and load-more requests the next page. A page-1 reply
 * replaces the list and any later page is appended. pageNum is shared by both paths and the reply
 * handler, which uses it to choose between replacing and appending, so it must hold the page the
 * pending request asked for.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsListAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyFeelingsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class FeelingsListFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Read from the "type" argument. It stays null when no arguments are given and is passed to
     * the request as is.
     */
    private String type;
    /**
     * The 1-based page index of the latest request; each page asks for pageSize items.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private FeelingsListAdapter adapter;
    private List<MyFeelingsListBean.PageData> items;

    @Override
    public int getLayout() {
        return R.layout.fragment_feelings_list;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        // Stays visible until a reply shows there are items.
        tvNoData.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        items = new ArrayList<>();
        adapter = new FeelingsListAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts the refresh animation, which triggers onRefresh and loads page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadFeelings();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the reply handler sees the new page; onError
                // steps it back.
                pageNum++;
                loadFeelings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, in addition to the initial auto
        // refresh, so the reply replaces the list.
        pageNum = 1;
        loadFeelings();
    }

    /**
     * onError and onCompleted both close whichever indicator is active. onNext alone never closes
     * them.
     */
    private void loadFeelings() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .listThoughts(Constants.getUserId(), type, null, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<MyFeelingsListBean>())
                .subscribe(new Subscriber<MyFeelingsListBean>() {
                    @Override
                    public void onNext(MyFeelingsListBean myFeelingsListBean) {
                        showFeelings(myFeelingsListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the active indicator so the layout does not keep spinning after a
                        // failure.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Undoes the load-more increment, so the next load-more requests the same
                        // page again. For example, a failed page 3 sets pageNum back to 2. The
                        // value never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void showFeelings(MyFeelingsListBean myFeelingsListBean) {
        if (myFeelingsListBean == null) {
            return;
        }

        // Page 1 replaces the list and later pages append. With pageSize 10, the list holds up to
        // 20 items after pages 1 and 2.
        if (pageNum == 1) {
            items.clear();
        }

        // A reply without pageData adds nothing, but the no-data label is still updated.
        if (myFeelingsListBean.pageData != null) {
            this.items.addAll(myFeelingsListBean.pageData);
        }

        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }
}
