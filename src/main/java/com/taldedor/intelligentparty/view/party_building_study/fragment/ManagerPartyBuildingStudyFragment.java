/*
 * Shows a paged, pull-to-refresh list of managed study resources fetched from the server. initView
 * builds the empty list and its adapter, initListener routes refresh and load-more to loadData,
 * and each onResume starts an auto refresh. pageIndex is state shared by these paths: refresh
 * resets it to 1, and load-more advances it before the request. Each response either replaces or
 * extends resourceList, which the adapter reads directly. The callbacks use the list, adapter and
 * refresh layout, so they need initView to have run first.
 */
package com.taldedor.intelligentparty.view.party_building_study.fragment;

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
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.taldedor.intelligentparty.view.party_building_study.adapter.ManagerPartyBuildingStudyAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ManagerPartyBuildingStudyFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * This is the same list instance the adapter was given. It is cleared and refilled in place
     * rather than replaced, so the adapter always sees the current rows.
     */
    private List<ResourceListBean.AaDataBean> resourceList;
    /**
     * 1-based page number; it is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public String keyword;//	搜索关键字
    public String category;// 	顶级类型id
    public String subtitle;
    private ManagerPartyBuildingStudyAdapter adapter;
    private String status;

    @Override
    public int getLayout() {
        return R.layout.fragment_party_building_study;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // MaterialHeader is the pull-down indicator shown while a refresh runs.
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        resourceList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ManagerPartyBuildingStudyAdapter(getContext(), resourceList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the call so that loadData asks for the next page;
                // onError undoes this if the request fails.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes showResult clear the list before adding the new rows.
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so returning to this fragment always reloads from page 1.
        refreshLayout.autoRefresh();
    }

    private void loadData(){
        // A copy of the shared Retrofit client, pointed at the Java server base URL, makes the
        // call. The third filter is null and the fifth is the fixed "6".
        // Result2SchedulerTransformer is applied before subscribing.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getManagerResourceList(category,
                        keyword,
                        null,
                        status,
                        "6",
                        pageIndex,
                        pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showResult((ResourceListBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both states are checked because the failed request may have come from
                        // either gesture. Only a failed load-more rolls pageIndex back: e.g. a
                        // failed page 3 returns it to 2, so the next load-more asks for 3 again.
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            pageIndex--;
                            refreshLayout.finishLoadMore();
                        }
                        // On failure the rows already shown are kept, and the no-data hint appears
                        // only if nothing has loaded yet.
                        if (resourceList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // The error message is shown through the application context, not the
                        // fragment's.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Called from onNext with the cast response. It ends whichever indicator is
                    // active; then page 1 replaces the list, while later pages are appended to it.
                    public void showResult(ResourceListBean bean) {
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        // With a null bean or null aaData nothing changes here, including the
                        // no-data hint and the adapter.
                        if (bean != null && bean.aaData != null) {
                            if (pageIndex == 1){
                                resourceList.clear();
                            }
                            resourceList.addAll(bean.aaData);
                            if (resourceList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            // A full notify is used because page 1 may have replaced every row.
                            adapter.notifyDataSetChanged();;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
