/*
 * Shows one tab of plans in a pull-to-refresh list, fetched page by page; planType, read from the
 * "type" argument, picks the tab for each request and decides which filter events apply. Refresh
 * and load-more both call loadPlanList with the shared pageIndex and stored filterBean, and
 * replies are appended to planList, which PlanAdapter displays. The list is cleared first whenever
 * the page is 1.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.adapter.PlanAdapter;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanFilterBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import org.greenrobot.eventbus.Subscribe;

public class AllPlanFragment extends BaseFragment2 {

  
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Shared by reference with planAdapter, so it is changed in place and never reassigned; the
     * adapter shows changes only after notifyDataSetChanged.
     */
    private List<PlanDetailBean> planList;

    /**
     * Null until a matching filter event arrives; afterwards every refresh and load-more reuses
     * it.
     */
    private PlanFilterBean filterBean;

    private int pageIndex = 1;
    private int planType = 0;
    private PlanAdapter planAdapter;

    @Override
    public void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_all_plan;
    }

    @Override
    public void initView() {

        // Without arguments planType stays 0, and getInt also yields 0 when the bundle lacks the
        // "type" key.
        if (getArguments() != null) {
            planType = getArguments().getInt("type");
        }

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        planList = new ArrayList<>();
        planAdapter = new PlanAdapter(getContext(), planList, planType);
        rvList.setAdapter(planAdapter);

        //刷新 (initView runs again whenever the pager rebuilds this page's view)
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when an already registered subscriber registers again, which this
            // check prevents.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadPlanList(filterBean);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadPlanList(filterBean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so each return to this screen reloads page 1 with the
        // stored filter.
        srlRefreshLayout.autoRefresh();
    }

    public void loadPlanList(PlanFilterBean filterBean) {
        String startTime = null;
        String endTime = null;
        String messageStr = null;
        if (filterBean != null) {
            messageStr = filterBean.message;
            startTime = filterBean.startTime;
            endTime = filterBean.endTime;
        }

        // Each call derives a new Retrofit from the shared one with the plan base URL and asks for
        // 10 rows of the current page and tab.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getNetPlanUrl())
                .build().create(PartyApiService.class)
                .selectPlanList(Constants.getToken(), Constants.getSid(), pageIndex, 10, planType, startTime, endTime, messageStr)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showPlanList((PlanListBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Both indicators are checked because this subscriber serves refresh and
                        // load-more alike; only the running one is finished.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoing the increment lets the next load-more retry the same page:
                            // from page 2, a load-more asks for 3, fails, and leaves pageIndex at
                            // 2.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }

                        // Uses the application context, which stays available when the fragment's
                        // own context is null after detach.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showPlanList(PlanListBean data) {
                        // Page 1 replaces the list while later pages append: 10 rows on page 1
                        // then 4 on page 2 leave 14 items.
                        if (pageIndex == 1) {
                            planList.clear();
                        }
                        if (data != null) {
                            planList.addAll(data.TaskModel);
                        }

                        // Tested on the merged list, so an empty later page keeps earlier rows and
                        // keeps the empty notice hidden.
                        if (planList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        planAdapter.notifyDataSetChanged();
                    }
                });
    }


    //刷新计划列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterPlanList(PlanFilterBean filterBean) {

        // Every tab receives this event, and only the tab whose planType equals seletedPosition
        // reloads. The load starts again from page 1.
        if (filterBean != null && planType == filterBean.seletedPosition) {
            // Kept so later refreshes and load-more pages send the same filter.
            this.filterBean = filterBean;
            pageIndex = 1;
            loadPlanList(filterBean);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the subscription spans view rebuilds and
        // ends with the fragment.
        EventBus.getDefault().unregister(this);
    }
}
