/*
 * Shows a paged, pull-to-refresh list of unit change reports filtered by deptKey. Refresh sets
 * pageNo to 1 and load-more raises it by one, and both then call loadData. bindData clears the
 * items list the adapter shares, or appends to it, depending on the page. A failed load-more
 * lowers pageNo again, and setDeptKey starts a fresh refresh.
 */
package com.taldedor.intelligentparty.view.party_committee_change.fragment;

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

public class PartyCommitteeChangeReportFragment extends BaseFragment2 {

  
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based page requested by the next loadData; it changes only in the refresh listener and the
     * error handler.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private PartyCommitteeChangeReportAdapter adapter;
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean> items;
    private String deptKey;

    @Override
    public int getLayout() {
        return R.layout.fragment_party_committee_change_report;
    }
    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new PartyCommitteeChangeReportAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the error handler must undo it if the page fails.
                pageNo = pageNo + 1;
                loadData();
            }

            // 刷新第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // A Retrofit copy with the Java base URL is built on every request. The company argument
        // is the configured company with DW appended, and deptKey is still null if setDeptKey was
        // never called.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getChangeTeamFilesList(pageNo, pageSize, Constants.getCompany()+"DW", deptKey)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(
                        new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                // The subscriber is raw, so the result arrives as Object and is
                                // cast here; a response of another type would throw
                                // ClassCastException.
                                handleData((PartyCommitteeChangeCompanyReportBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (srlRefreshLayout != null) {
                                    if (srlRefreshLayout.isLoading()) {
                                        // Undo the increment so the next load-more asks for the
                                        // same page again: if page 3 fails, pageNo goes back to 2
                                        // and the next pull requests 3.
                                        pageNo--;
                                        srlRefreshLayout.finishLoadMore();
                                    }
                                    if (srlRefreshLayout.isRefreshing()) {
                                        srlRefreshLayout.finishRefresh();
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // Views may already be unbound when the response arrives, so each
                                // indicator is stopped only if the layout still exists and is
                                // active.
                                if (srlRefreshLayout != null) {
                                    if (srlRefreshLayout.isLoading()) {
                                        srlRefreshLayout.finishLoadMore();
                                    }
                                    if (srlRefreshLayout.isRefreshing()) {
                                        srlRefreshLayout.finishRefresh();
                                    }
                                }
                            }

                            public void handleData(PartyCommitteeChangeCompanyReportBean data) {
                                bindData(data);
                            }
                        }
                );
    }

    private void bindData(PartyCommitteeChangeCompanyReportBean data) {
        // Page 1 replaces the list and later pages append; for example, two pages of ten give
        // twenty rows.
        if (pageNo == 1) {
            items.clear();
        }
        if (data != null && data.pageData != null) {
            items.addAll(data.pageData);
        }
        // The empty label reflects the whole list, not this page, so an empty page 3 keeps it
        // hidden when earlier rows exist.
        if (tvNoData != null) {
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setDeptKey(String deptKey) {
        this.deptKey = deptKey;
        // Without a bound layout the key is only stored, and the next load uses it.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }
}
