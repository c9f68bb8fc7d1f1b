/*
 * Shows a paged list of company report entries fetched for the current department id, optionally
 * filtered by a search keyword. Refresh and load-more both go through loadData, whose response
 * reaches showData, which replaces or extends the list. The pageNum field is shared by the
 * listeners, the request and showData, so it is set before each loadData call.
 */
package com.taldedor.intelligentparty.view.branch_change.fragment;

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

public class BranchChangeReportFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds the same list instance as dataList, so showData edits that list in place and then
     * calls notifyDataSetChanged.
     */
    private PartyCommitteeChangeReportAdapter adapter;
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean> dataList;
    /**
     * Null until setSearchKeyword is called, and sent unchanged with every request.
     */
    private String searchKeyword;
    /**
     * Page index starting at 1. A refresh sets it to 1 and each load-more adds one, so two
     * load-mores after a refresh request page 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        dataList = new ArrayList<>();
        adapter = new PartyCommitteeChangeReportAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and onError steps it back so a failed
                // load-more asks for the same page next time.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first load takes the same page-1 path as a manual
        // pull.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getCompanyReportList(pageNum, pageSize, Constants.getDeptId(), searchKeyword).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // Skips rendering once unbind has cleared the views, since showData writes to
                // tvNoData.
                if (tvNoData == null) {
                    return;
                }
                showData((PartyCommitteeChangeCompanyReportBean) o);
            }

            @Override
            public void onCompleted() {
                // Each finish call is guarded by the current state, so whichever gesture started
                // the request is closed.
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
                // Page 1 is never decremented, so a failed refresh leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }
                }
            }

            // Called from onNext, and qualified with the outer instance because an unqualified
            // showData here would resolve to this method itself.
            public void showData(PartyCommitteeChangeCompanyReportBean partyCommitteeChangeCompanyReportBean) {
                BranchChangeReportFragment.this.showData(partyCommitteeChangeCompanyReportBean);
            }
        });
    }

    private void showData(PartyCommitteeChangeCompanyReportBean partyCommitteeChangeCompanyReportBean) {
        // Page 1 replaces the rows and later pages append them. A refresh giving 10 rows followed
        // by a load-more giving 4 shows 14.
        if (pageNum == 1) {
            dataList.clear();
        }
        if (partyCommitteeChangeCompanyReportBean != null && partyCommitteeChangeCompanyReportBean.pageData != null) {
            dataList.addAll(partyCommitteeChangeCompanyReportBean.pageData);
        }
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the keyword and, while the views are bound, reloads from page 1. Before binding, the
     * keyword is simply kept for the load that initData starts.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_party_committee_change_report;
    }
}
