/*
 * Shows a paged list from PartyApiService.getOrganizationDevelopReceivedList, filtered by an
 * optional name and year picked in OrganizationDevelopSearchActivity. Pull-to-refresh sets pageNum
 * to 1 and load-more increments it. Both go through loadData, and showPage then replaces or
 * extends dataList, the list given to the adapter in initView. initView has to run before the
 * first refresh, which onFragmentResume triggers on every resume. Search results come back through
 * onActivityResult under request code 1 and restart loading from page one.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopSearchActivity;
import com.taldedor.intelligentparty.view.organization_develop.adapter.OrganizationDevelopReceivedAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrganizationDevelopReceivedFragment extends AbstractLazyLoadFragment {

    /**
     * Package-private so the binding class in this package can assign the views.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page index; 1 makes showPage clear the list before adding rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private List<OrganizationDevelopBean.PageDataBean> dataList;
    private OrganizationDevelopReceivedAdapter adapter;

    /**
     * Year filter; null means none, and a returned 0 becomes null.
     */
    private Integer searchYear;
    private String searchName;

    @Override
    public void initView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        // The adapter receives dataList itself, which showPage edits in place before notifying it.
        adapter = new OrganizationDevelopReceivedAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);

        initListener();
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh fires onRefresh, so every resume reloads page one with the current filters.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves from page 1 to page 2, for example; onError undoes this if the load fails.
                pageNum++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 also tells showPage to drop the earlier rows.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request code 1 that carries data updates the filters.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    searchName = data.getStringExtra("name");
                    // A missing year reads back as the default 0, which is stored as null so no
                    // year filter is sent.
                    int tempYear = data.getIntExtra("year", 0);
                    if (tempYear != 0)
                        searchYear = tempYear;
                    else
                        searchYear = null;

                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void loadData() {
        // Uses a copy of the shared Retrofit pointed at UrlUtil.getBaseUrlJava() and requests page
        // pageNum of pageSize rows with the current filters.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getOrganizationDevelopReceivedList(searchName, searchYear, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the transformed stream emits OrganizationDevelopBean;
                        // any other type throws ClassCastException.
                        OrganizationDevelopBean bean = (OrganizationDevelopBean) o;
                        showPage(bean);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        // Only the indicator that is running is finished, since one callback
                        // serves both actions.
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        // A failed load-more restores the page counter: a failed page 3 leaves
                        // pageNum at 2, so the next pull retries page 3. A failed refresh leaves
                        // it at 1.
                        if (srlRefreshLayout.isLoading()) {
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void showPage(OrganizationDevelopBean bean) {
        // Page 1 replaces the list and later pages append, so pages 1 and 2 at size 10 give up to
        // 20 rows.
        if (pageNum == 1) {
            dataList.clear();
        }

        if (bean != null) {
            // Only a null pageData is skipped; an empty one is added too, which changes nothing.
            if (bean.pageData != null) {
                dataList.addAll(bean.pageData);
            }
        }

        // The empty view follows the whole collected list, not just this response.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_organization_develop_received;
    }

    /**
     * Prefills the search screen with the current filters; a null or 0 year is left out, matching
     * how a missing year is read back as 0.
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), OrganizationDevelopSearchActivity.class);
        if (searchName != null) {
            intent.putExtra("name", searchName);
        }
        if (searchYear != null && searchYear != 0) {
            intent.putExtra("year", searchYear);
        }
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }
}
