/*
 * Shows a paged, pull-to-refresh list of report entries for one department, with an optional title
 * filter chosen on a separate search screen. Every load goes through loadData, which requests page
 * pageNum of pageSize items for deptId and searchTitle and passes the result to fillData. fillData
 * clears the shared pageDataList when pageNum is 1 and appends to it otherwise, and the adapter
 * renders that same list instance. A refresh resets pageNum to 1 and a load-more increments it. A
 * failed load-more steps pageNum back so the next attempt asks for the same page again.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.party_committee_change.adapter.PartyCommitteeChangeReportAdapter;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class PartyCommitteeChangeCompanyReportActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Department id read from the launching Intent; it is sent unchanged with every request and is
     * null if the extra is absent.
     */
    private String deptId;
    /**
     * One-based page being requested; fillData treats 1 as "replace the list" and any other value
     * as "append".
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Current title filter; null means no filter, and the value is sent as-is with every page
     * request.
     */
    private String searchTitle;
    /**
     * Single list instance shared with the adapter; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the current data.
     */
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean> pageDataList;
    private PartyCommitteeChangeReportAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change_company_report;
    }

    @Override
    public void initView() {
        deptId = getIntent().getStringExtra("deptId");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("换届报告");
        ivMore.setImageResource(R.mipmap.icon_sousuo);
        ivMore.setVisibility(View.VISIBLE);
        pageDataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PartyCommitteeChangeReportAdapter(this, pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh listener, so the first request runs with
        // pageNum reset to 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {

        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh: reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it if the load fails, so a failed
                // request for page 3 leaves pageNum at 2.
                pageNum++;
                loadData();
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The current filter is passed along so the search screen can prefill it; request
                // code 1 is matched in onActivityResult.
                Intent intent = new Intent(PartyCommitteeChangeCompanyReportActivity.this, PartyCommitteeChangeReportNameSearchActivity.class);
                if (searchTitle != null) {
                    intent.putExtra("title", searchTitle);
                }
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen applies a filter; leaving that screen with its
        // back icon sets no result and leaves the list unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Replaces the filter even when the extra is absent: an empty search yields
                    // null here, which removes the filter, and the refresh then reloads from page
                    // 1.
                    searchTitle = data.getStringExtra("title");
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        }
    }

    private void loadData() {
        // A fresh service is built on each load from the shared Retrofit client, with its base URL
        // swapped for the one from UrlUtil.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // The transformed stream is consumed as raw Objects, and onNext casts each one to the
        // report bean.
        apiService.getChangeTeamFilesList(pageNum, pageSize, deptId, searchTitle).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        PartyCommitteeChangeCompanyReportBean bean = (PartyCommitteeChangeCompanyReportBean) o;
                        fillData(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator started the request; the null check covers
                        // bindings that are already cleared when the callback arrives.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isLoading()) {
                                // Rolls back the increment made in onLoadMore; a failed refresh
                                // leaves pageNum at 1 and keeps the items already shown.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    private void fillData(PartyCommitteeChangeCompanyReportBean bean) {
        if (pageNum == 1) {
            pageDataList.clear();
        }
        // A null bean or null pageData adds nothing, so a refresh that returns no data ends with
        // an empty list.
        if (bean != null) {
            if (bean.pageData != null) {
                pageDataList.addAll(bean.pageData);
            }
        }
        // The empty label depends on the whole accumulated list, not just on this page.
        if (pageDataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // A full adapter refresh is used because the list may have been cleared as well as
        // extended.
        adapter.notifyDataSetChanged();
    }
}
