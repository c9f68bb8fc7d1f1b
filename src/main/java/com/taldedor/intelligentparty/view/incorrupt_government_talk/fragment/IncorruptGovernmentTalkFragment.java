/*
 * Shows a paged, filterable list of resources for one column and module type, both taken from the
 * fragment arguments. The first time the fragment becomes visible it calls autoRefresh, whose
 * refresh callback resets pageIndex to 1 and calls loadData. Load-more raises pageIndex first.
 * loadData requests that page with the current searchName and hands the reply to showList, which
 * fills dataList, the list the adapter shows. openSearch and onActivityResult set searchName and
 * then refresh from page 1.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.SearchNameActivity;
import com.taldedor.intelligentparty.view.media_publicity.adapter.MediaPublicityAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class IncorruptGovernmentTalkFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String columnId;
    private MediaPublicityAdapter adapter;
    private List<ResourceListBean.AaDataBean> dataList;
    /**
     * One-based number of the last requested page. A failed load lowers it again so the same page
     * is asked for next time: a failed page 3 leaves 2, and the next load-more retries 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String moduleType;
    /**
     * Null until a search returns a name; passed as the name filter on every request.
     */
    private String searchName;

    @Override
    public int getLayout() {
        return R.layout.fragment_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
            moduleType = getArguments().getString("moduleType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // The adapter receives this same list instance, so showList only has to change it and
        // notify.
        adapter = new MediaPublicityAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    /**
     * Left empty; the first load starts from onFragmentFirstVisible instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs the onRefresh callback, so the first page loads through the same path as a
        // pull-to-refresh.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getResourceList(Constants.getUserId(), columnId, searchName, null, null, moduleType,
                        pageIndex, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResourceListBean) o);
                    }

                    public void handleResult(ResourceListBean bean) {
                        // Unbinding sets the bound views to null, so a reply that arrives after
                        // the view is gone is dropped.
                        if (tvNoData != null) {
                            showList(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator is running, refresh or load-more.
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
                        // Page 1 is never lowered, so a failed refresh still leaves pageIndex at
                        // 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(ResourceListBean bean) {
        // Page 1 replaces the rows and later pages append. With a page size of 10, a refresh
        // followed by one load-more gives up to 20 rows.
        if (pageIndex == 1) {
            dataList.clear();
        }
        // A null reply or list adds nothing, which on page 1 leaves the list empty and shows the
        // no-data text.
        if (bean != null && bean.aaData != null) {
            dataList.addAll(bean.aaData);
        }
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        if (searchName != null) {
            intent.putExtra("name", searchName);
        }
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one without data, leaves the filter as it was. A result without
        // the "name" extra sets searchName to null and so clears the filter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            searchName = data.getStringExtra("name");
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }
}
