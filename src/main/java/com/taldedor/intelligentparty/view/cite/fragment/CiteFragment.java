/*
 * Shows a paged, refreshable list of resources for one column in a RecyclerView, with the column
 * id taken from the fragment arguments. The first time the fragment becomes visible it starts an
 * automatic refresh, which resets to page 1 and loads; load-more advances the page. Each response
 * is appended to one shared list, cleared first on page 1, and an empty-state label shows when the
 * list is empty. A search name returned with request code 1 and RESULT_OK is stored and applied by
 * another refresh.
 */
package com.taldedor.intelligentparty.view.cite.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.adapter.IncorruptGovernmentTalkAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class CiteFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter holds this same instance, so it is changed in place and the adapter notified; it
     * is never replaced.
     */
    private List<ResourceListBean.AaDataBean> dataList;
    private IncorruptGovernmentTalkAdapter adapter;
    private String columnId;
    /**
     * Never assigned in this class, so every request sends the default 0.
     */
    private int listType;
    /**
     * Starts at 0, but each refresh sets it to 1 before loading, so requests begin at page 1.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Null until a search result arrives, then sent with every later request, refreshes included.
     */
    private String searchName;

    @Override
    public int getLayout() {
        return R.layout.fragment_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new IncorruptGovernmentTalkAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError steps it back if that page fails.
                pageIndex++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadList();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
        srlRefreshLayout.autoRefresh();
    }

    private void loadList() {
        // Sends the column, the search name, two null filters, the list type, and the current page
        // and size. For example, the third load-more after a refresh asks for page 4 with 10
        // items.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getResourceList(columnId, searchName, null, null, listType, pageIndex, pageSize)
                .compose(new Result2SchedulerTransformer<ResourceListBean>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean data) {
                        showList(data);
                    }

                    @Override
                    public void onCompleted() {
                        // The null check covers completion arriving after the views were unbound;
                        // whichever of refresh or load-more is active gets finished.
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
                        // A failed later page is requested again on the next load-more.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // Uses the application context so the toast works even if the fragment has
                        // detached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(ResourceListBean resourceListBean) {
        // Page 1 replaces the list and later pages append. For example, a refresh followed by two
        // load-mores, each returning 10 items, gives 30 rows.
        if (pageIndex == 1) {
            dataList.clear();
        }
        // A null response or null page data adds nothing, but still updates the empty label and
        // the adapter.
        if (resourceListBean != null && resourceListBean.aaData != null) {
            dataList.addAll(resourceListBean.aaData);
        }
        // The label may already be unbound when a late response arrives.
        if (tvNoData != null) {
            if (dataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled. A missing "name" extra
        // makes getStringExtra return null, which clears the search filter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                searchName = data.getStringExtra("name");
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }
}
