/*
 * Shows a paged, pull-to-refresh list of audit records for the id given in the fragment arguments,
 * filtered with itemType "5". The first time the fragment is visible it triggers autoRefresh. The
 * refresh callback resets pageIndex to 1 and calls loadRecords, while load-more increments
 * pageIndex first. loadRecords fetches one page of pageSize entries. onRecordsLoaded then replaces
 * the list on page 1 or appends to it on later pages, and toggles the empty-state text. records is
 * the same list object the adapter displays, so it is changed in place and then notified.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.organization_develop.adapter.OrganizationDevelopAuditRecordAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopAuditRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class OrganizationDevelopAuditRecordFragment extends BaseFragment2 {

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvRecordList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private OrganizationDevelopAuditRecordAdapter adapter;
    private List<OrganizationDevelopAuditRecordBean.PageDataBean> records;

    private String id;
    /**
     * Sent as the item type filter with every request.
     */
    private String itemType = "5";
    /**
     * 1-based page number, shared by refresh, load-more, the error rollback and onRecordsLoaded.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public int getLayout() {
        return R.layout.fragment_organization_develop_audit_record;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        rvRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        records = new ArrayList<>();
        adapter = new OrganizationDevelopAuditRecordAdapter(getContext(), records);
        rvRecordList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so onRecordsLoaded sees a value above 1 and
                // appends.
                pageIndex++;
                loadRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadRecords();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh runs the onRefresh callback, which performs the first load.
        smartRefreshLayout.autoRefresh();
    }

    private void loadRecords() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getAuditRecordList(id, itemType, pageIndex, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onRecordsLoaded((OrganizationDevelopAuditRecordBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // rx delivers onNext before onCompleted, so the list is already updated
                        // when the indicators stop.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // A failed load-more undoes its increment. If loading pageIndex 3 fails,
                        // it goes back to 2, and the next load-more requests page 3 again.
                        if (smartRefreshLayout.isLoading()) {
                            pageIndex--;
                            smartRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onRecordsLoaded(OrganizationDevelopAuditRecordBean record) {
        // pageIndex 1 means a refresh, so old rows are dropped before the new page is added.
        if (pageIndex == 1) {
            records.clear();
        }
        // A null response or an empty page adds nothing but still notifies, so a refresh with no
        // data shows an empty list.
        if (record != null && record.pageData != null && record.pageData.size() > 0) {
            records.addAll(record.pageData);
        }
        adapter.notifyDataSetChanged();
        // The empty-state text follows the total row count, not the size of the latest page.
        if (records.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }
}
