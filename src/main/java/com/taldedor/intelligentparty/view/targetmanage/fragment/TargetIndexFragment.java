/*
 * Shows a paged, pull-to-refresh list of target groups, filtered by an optional "name" argument.
 * initView builds the list around one shared dataList. initListener sends a refresh to page 1 and
 * a load-more to the next page, and initData starts an automatic refresh that performs the first
 * load. Each load requests pageNum, pageSize and name, then either replaces the rows (page 1) or
 * appends the returned page, and toggles an empty-data label. pageNum is the state shared by the
 * listeners, the error handler and showData.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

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
import com.taldedor.intelligentparty.view.targetmanage.adapter.TargetIndexAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TargetIndexFragment extends BaseFragment2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built over the same dataList instance, so showData changes that list in place and then
     * notifies; assigning a new list to dataList would leave the adapter showing the old one.
     */
    private TargetIndexAdapter adapter;

    private List<TargetGroupBean.PageDataBean> dataList;

    /**
     * 1-based; while it is 1, the next successful result replaces the rows instead of appending.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Stays null when there are no arguments or no "name" key, and is passed unchanged to the
     * request.
     */
    private String name;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new TargetIndexAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request and is restored on error, so the next
                // load asks for the failed page again.
                pageNum = pageNum + 1;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 is what makes showData clear the old rows before adding the fresh
                // page.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull-down, with
        // pageNum 1.
        smartRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // A fresh service is built on each load from the shared Retrofit client, with the base URL
        // switched to the Java endpoint.
        PartyApiService targetApiService =
                RetrofitClient.getRetrofit().newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build().create(PartyApiService.class);
        targetApiService.getTargetGroupListByPage(pageNum, pageSize, name)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showData((TargetGroupBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whichever indicator, refresh or load-more, is running gets stopped, so
                        // the layout can accept the next gesture.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            // Example: on page 3 a load-more raises pageNum to 4; the failure
                            // drops it back to 3, so the next load-more asks for 4 again.
                            pageNum--;
                            smartRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Stops the active indicator, then hands off to the fragment's own showData
                    // through the qualified this, because this method's name shadows it.
                    public void showData(TargetGroupBean groupBeans) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        TargetIndexFragment.this.showData(groupBeans);
                    }
                });

    }

    private void showData(TargetGroupBean bean) {
        // Example: a refresh returns 10 rows and leaves 10; a page-2 load-more returns 10 more,
        // giving 20.
        if (pageNum == 1) {
            dataList.clear();
        }
        // A null bean or null page adds nothing, but the empty label is still updated, so a null
        // result on refresh leaves the "no data" text visible.
        if (null != bean && bean.getPageData() != null) {
            dataList.addAll(bean.getPageData());
        }
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_target_index;
    }

}
