/*
 * Shows the department change tasks from a single unpaged request and opens an edit screen for a
 * chosen row. Pull-to-refresh calls loadData, whose result replaces the whole list in showData.
 * The adapter's report action opens BranchChangeCompanyReportActivity. Editing starts
 * UpdatePartyCommitteeChangeInfoActivity with request code 1, and a successful result that carries
 * data triggers a fresh reload.
 */
package com.taldedor.intelligentparty.view.branch_change.fragment;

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
import com.taldedor.intelligentparty.view.party_committee_change.activity.UpdatePartyCommitteeChangeInfoActivity;
import com.taldedor.intelligentparty.view.branch_change.activity.BranchChangeCompanyReportActivity;
import com.taldedor.intelligentparty.view.party_committee_change.adapter.PartyCommitteeChangeTaskAdapter;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeTaskBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.RetrofitClient;

public class BranchChangeTaskFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Shares the dataList instance, so list changes appear once notifyDataSetChanged is called.
     */
    private PartyCommitteeChangeTaskAdapter adapter;
    private List<PartyCommitteeChangeTaskBean> dataList;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new PartyCommitteeChangeTaskAdapter(getContext(), dataList);
        adapter.setReportScreen(BranchChangeCompanyReportActivity.class);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only refresh is handled here. The request takes no page number, so each refresh fetches
        // the full list.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnEditListener(new PartyCommitteeChangeTaskAdapter.OnEditListener() {
            @Override
            public void onEdit(int position) {
                // The position indexes dataList, which lines up with the adapter's rows because
                // both use the same list.
                Intent intent = new Intent(getContext(), UpdatePartyCommitteeChangeInfoActivity.class);
                intent.putExtra("deptId", dataList.get(position).deptId);
                // When employee is null, only deptId is passed, and the img and deptName extras
                // are left out.
                if (dataList.get(position).employee != null) {
                    intent.putExtra("img", dataList.get(position).employee.ImgPath);
                    intent.putExtra("deptName", dataList.get(position).employee.Name);
                }
                // Request code 1 is the value that onActivityResult checks.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled edit or a result without an Intent leaves
        // the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getDeptChangeList().compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showData((List) o);
            }

            @Override
            public void onCompleted() {
                // The null check covers a view that was unbound before the reply arrived.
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
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }
                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                }
                // Uses the application context rather than the fragment's, so the message is shown
                // even if the fragment has been detached.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void showData(List<PartyCommitteeChangeTaskBean> partyCommitteeChangeTaskBeans) {
                BranchChangeTaskFragment.this.showData(partyCommitteeChangeTaskBeans);
            }
        });
    }

    private void showData(List<PartyCommitteeChangeTaskBean> list) {
        // The list is cleared and refilled before the view check, so it holds the latest response
        // even when no view is bound.
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // The view may already be unbound by the time the response arrives.
        if (tvNoData == null) {
            return;
        }
        // A null or empty response leaves the list empty, which shows the no-data label.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_party_committee_change_task;
    }
}
