/*
 * Shows a column's resources as a paged pull-to-refresh list fetched from the server. A pull
 * refresh resets pageNum to 1 and a load-more raises it, and each then calls loadData. loadData's
 * subscriber passes the response to showData, which replaces or appends to dataList before
 * notifying the adapter. A search name returned from another screen is kept in searchName and sent
 * with every later page request.
 */
package com.taldedor.intelligentparty.view.cadre_institution.fragment;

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

public class CadreInstitutionFragment extends BaseFragment2 {

    /**
     * The adapter holds this same list instance, so showData changes it in place rather than
     * reassigning it.
     */
    private List<ResourceListBean.AaDataBean> dataList;
    private IncorruptGovernmentTalkAdapter adapter;
    private String columnId; // 栏目ID
    private String searchName; // 搜索关键字
    private int typeId;
    /**
     * Starts at 0, but the first request comes from autoRefresh, whose onRefresh sets it to 1
     * before loading.
     */
    private int pageNum; // 当前页码
    private int pageSize = 10; // 每页记录数

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        // Without arguments columnId stays null and is sent to the request as null.
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new IncorruptGovernmentTalkAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so onError has to lower it again if the
                // load fails.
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
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh runs the onRefresh callback, so the first load always asks for page 1.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Each load builds a new service from the shared Retrofit instance with the base URL
        // replaced.
        PartyApiService apiServiceJava = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class);
        apiServiceJava.getResourceAdminList(columnId, searchName, null, null, typeId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        // The views may already be unbound when a late response arrives, so
                        // showData runs only while tvNoData is still bound.
                        if (tvNoData != null) {
                            showData((ResourceListBean) data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Only one of refresh or load-more is usually in progress, so each is
                        // finished only when its own state is active.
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
                        // Undoes the increment from onLoadMore: if loading page 3 fails, pageNum
                        // goes back to 2 and the next load-more asks for page 3 again. Page 1 is
                        // never lowered to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showData(ResourceListBean data) {
        // Page 1 replaces the list and later pages append to it. For example, a refresh returning
        // 10 items followed by a load-more returning 4 leaves 14 rows.
        if (pageNum == 1) {
            dataList.clear();
        }
        if (data != null && data.aaData != null) {
            dataList.addAll(data.aaData);
        }
        // The check runs after merging, so the no-data text shows only when the whole list is
        // empty, not when just one page came back empty.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The new searchName applies to every later
        // page, and autoRefresh restarts the list from page 1.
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
