/*
 * Lists branch change reports for one department in a paged, pull-to-refresh list, optionally
 * filtered by a title keyword. initData starts a refresh, which resets pageNo to 1, while
 * load-more increments it. Both then call loadReports, which queries the Java base URL with
 * pageNo, pageSize, the "deptId" extra and searchTitle. showReports clears the list on page 1 and
 * appends otherwise, and it switches the empty-state text. The search icon opens the name search
 * screen, and a returned keyword starts a fresh refresh.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeReportNameSearchActivity;
import com.taldedor.intelligentparty.view.party_committee_change.adapter.PartyCommitteeChangeReportAdapter;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class BranchChangeCompanyReportActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean> reports;
    private PartyCommitteeChangeReportAdapter adapter;

    /**
     * pageNo is 1-based and is the page that the next response belongs to.
     */
    private int pageNo = 1, pageSize = 10;
    private String deptId;

    private String searchTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change_company_report;
    }

    @Override
    public void initView() {
        // Null if the extra is absent; it is passed to the request as it is.
        deptId = getIntent().getStringExtra("deptId");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("换届报告");
        ivMore.setImageResource(R.mipmap.icon_sousuo);
        ivMore.setVisibility(View.VISIBLE);
        reports = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PartyCommitteeChangeReportAdapter(BranchChangeCompanyReportActivity.this, reports);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // autoRefresh leads to onRefresh on the listener from initListener, which resets pageNo
        // and loads the first page.
        srlRefreshLayout.autoRefresh();
    }


    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back so the same page is asked
                // for on the next load-more. For example, with page 2 loaded, load-more asks for
                // 3, and a failure returns pageNo to 2.
                pageNo = pageNo + 1;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadReports();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more: {
                Intent intent = new Intent(this, PartyCommitteeChangeReportNameSearchActivity.class);
                // Only a non-null keyword is passed, so before the first search the screen gets no
                // "title" extra.
                if (searchTitle != null) {
                    intent.putExtra("title", searchTitle);
                }
                startActivityForResult(intent, 1);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without "title" sets searchTitle to null for the refresh that follows.
                searchTitle = data.getStringExtra("title");
                if (srlRefreshLayout != null) {
                    // The refresh resets pageNo to 1, so the filtered list starts from the first
                    // page.
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void loadReports() {
        // A new service is built on each call from the shared Retrofit instance, with its base URL
        // replaced.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        apiService.getBranchDataTable(pageNo, pageSize, deptId, searchTitle)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<PartyCommitteeChangeCompanyReportBean>() {
                    @Override
                    public void onNext(PartyCommitteeChangeCompanyReportBean report) {
                        // unbind sets tvNoData to null, so a response arriving after that is
                        // dropped.
                        if (tvNoData != null) {
                            BranchChangeCompanyReportActivity.this.showReports(report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures move pageNo back; a failed refresh stays on page
                        // 1.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        if (srlRefreshLayout != null) {
                            // Ends whichever indicator is active, so the spinner also stops on
                            // failure.
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Same finishing step as onError, run after the response has been handled.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                    }

                });
    }

    private void showReports(PartyCommitteeChangeCompanyReportBean report) {
        // Page 1 replaces the list and later pages append. For example, two pages of 10 followed
        // by a refresh leave only the 10 rows of the new page 1.
        if (pageNo == 1) {
            reports.clear();
        }
        if (report != null && report.pageData != null) {
            reports.addAll(report.pageData);
        }
        // The empty-state check uses the whole list, so an empty later page keeps the earlier rows
        // on screen.
        if (reports.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
