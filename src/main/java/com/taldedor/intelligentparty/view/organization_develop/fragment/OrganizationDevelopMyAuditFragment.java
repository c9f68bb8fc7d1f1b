/*
 * Shows a paged list of records from PartyApiService.getOrganizationDevelopMyAuditList, filtered
 * by an optional name and year. Pull-to-refresh sets pageNum to 1 and load-more increments it.
 * Both paths call loadData, and its response is merged into dataList by showPage. dataList is
 * created in initView and handed to the adapter, so initView must run before any refresh;
 * onFragmentResume then starts a refresh on every resume. openSearch opens
 * OrganizationDevelopSearchActivity with request code 1, and onActivityResult stores the returned
 * filters and reloads from page one.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopSearchActivity;
import com.taldedor.intelligentparty.view.organization_develop.adapter.OrganizationDevelopMyAuditAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 需要审核
 */


public class OrganizationDevelopMyAuditFragment extends AbstractLazyLoadFragment {

    /**
     * Package-private rather than private because the binding class in this package assigns these
     * fields directly.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page index sent to the server; showPage treats 1 as "replace the rows" and
     * anything higher as "append".
     */
    private int pageNum = 1;
    /**
     * Rows requested per call.
     */
    private int pageSize = 10;

    /**
     * Rows collected across all loaded pages; null until initView runs.
     */
    private List<OrganizationDevelopBean.PageDataBean> dataList;
    private OrganizationDevelopMyAuditAdapter adapter;

    /**
     * Year filter; null means no year is sent, and onActivityResult stores a returned 0 as null.
     */
    private Integer searchYear;
    /**
     * Name filter from the search screen; null means none.
     */
    private String searchName;

    @Override
    public void initView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        // The adapter is given dataList itself; showPage edits that list in place and then calls
        // notifyDataSetChanged.
        adapter = new OrganizationDevelopMyAuditAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);

        initListener();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // autoRefresh shows the refresh header and fires onRefresh, so each resume reloads page
        // one with the current filters.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 is shown this requests page 2; onError steps the counter back if
                // the request fails.
                pageNum++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 also makes showPage clear the old rows before adding the
                // response.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1 matches the request code used in openSearch; a cancelled result or null data leaves
        // the filters unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing name extra gives null, which clears the name filter.
                    searchName = data.getStringExtra("name");
                    // getIntExtra returns the default 0 when no year was sent, so 0 means "no
                    // year" and is stored as null rather than sent as year 0.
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
        // Builds a Retrofit from the shared client with its base URL swapped for
        // UrlUtil.getBaseUrlJava(), then requests page pageNum of pageSize rows with the current
        // filters.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getOrganizationDevelopMyAuditList(searchName, searchYear, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so this cast assumes the transformed
                        // stream emits OrganizationDevelopBean; anything else throws
                        // ClassCastException.
                        OrganizationDevelopBean bean = (OrganizationDevelopBean) o;
                        showPage(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // One callback serves both refresh and load-more, so whichever indicator
                        // is running gets stopped here.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        srlRefreshLayout.isLoading();
                        srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        srlRefreshLayout.isLoading();
                        srlRefreshLayout.finishLoadMore();
                        // Rolls back the load-more increment so the next load-more retries the
                        // same page: a failed page 3 leaves pageNum at 2. Page 1 is not
                        // decremented, so the counter never reaches 0.
                        if (pageNum > 1)
                            pageNum--;

                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showPage(OrganizationDevelopBean bean) {
        // Page 1 replaces the list and later pages append, so pages 1 and 2 at size 10 leave up to
        // 20 rows.
        if (pageNum == 1) {
            dataList.clear();
        }

        // A null bean or a null or empty pageData adds nothing, but the empty-state check below
        // still runs.
        if (bean != null) {
            if (bean.pageData != null && bean.pageData.size() > 0) {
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
        return R.layout.fragment_organization_develop_my_audit;
    }

    /**
     * Passes the current filters so the search screen can prefill them. A null or 0 year is left
     * out, which matches how onActivityResult reads a missing year as 0.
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
