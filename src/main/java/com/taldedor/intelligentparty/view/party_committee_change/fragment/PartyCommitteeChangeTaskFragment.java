/*
 * Shows every unit's change task in one unpaged pull-to-refresh list and lets the user edit a
 * task. Each refresh calls loadData, and bindData replaces the shared items list with the result.
 * The adapter's edit callback opens the edit screen with the task's deptId and employee details
 * under request code 1. When that screen returns RESULT_OK with data, the list refreshes again so
 * the edit is shown.
 */
package com.taldedor.intelligentparty.view.party_committee_change.fragment;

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

public class PartyCommitteeChangeTaskFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    private PartyCommitteeChangeTaskAdapter adapter;
    /**
     * Shared by reference with the adapter, so bindData's changes show after notifyDataSetChanged.
     */
    private List<PartyCommitteeChangeTaskBean> items;


    @Override
    public int getLayout() {
        return R.layout.fragment_party_committee_change_task;
    }
    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new PartyCommitteeChangeTaskAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only refresh is wired; without a load-more listener the whole list comes from one call.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnEditListener(new PartyCommitteeChangeTaskAdapter.OnEditListener() {
            @Override
            public void onEdit(int position) {
                Intent intent = new Intent(getContext(), UpdatePartyCommitteeChangeInfoActivity.class);
                // position indexes the same items list the adapter shows.
                intent.putExtra("deptId", items.get(position).deptId);
                // With no employee, only deptId is sent and the editor receives no name or image
                // extras.
                if (items.get(position).employee != null) {
                    intent.putExtra("deptName", items.get(position).employee.Name);
                    intent.putExtra("img", items.get(position).employee.ImgPath);
                }
                // Request code 1 is the one onActivityResult checks.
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
        // A cancelled edit, or a result without an Intent, leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    private void loadData() {
        // A new Retrofit with the Java base URL is built per call; this list endpoint takes no
        // paging or filter arguments.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCompanyChangeList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(
                        new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                // The raw subscriber delivers Object. The cast checks only that it
                                // is a List, so a wrong element type would fail later, when a row
                                // is read.
                                handleData((List<PartyCommitteeChangeTaskBean>) o);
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
                                // The application context is used for the toast, so it does not
                                // depend on the fragment still being attached.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCompleted() {
                                // Both indicators are checked so that whichever state the layout
                                // is in ends when the call completes.
                                if (srlRefreshLayout != null) {
                                    if (srlRefreshLayout.isRefreshing()) {
                                        srlRefreshLayout.finishRefresh();
                                    }
                                    if (srlRefreshLayout.isLoading()) {
                                        srlRefreshLayout.finishLoadMore();
                                    }
                                }
                            }

                            public void handleData(List<PartyCommitteeChangeTaskBean> data) {
                                bindData(data);
                            }
                        }
                );
    }

    private void bindData(List<PartyCommitteeChangeTaskBean> data) {
        // A response arriving after unbind is dropped entirely, leaving items untouched.
        if (tvNoData == null) {
            return;
        }
        // Each load replaces the whole list: 5 old tasks and 3 new ones leave 3 rows, and an empty
        // or null result leaves none and shows the empty label.
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
