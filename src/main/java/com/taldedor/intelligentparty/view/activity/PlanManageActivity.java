/*
 * Shows a paged grid of plans with pull-to-refresh and load-more. Both gestures set page and call
 * loadPlans, which requests that page with the stored token and sid. The result is merged into
 * planList, the list the adapter displays: page 1 replaces the list, and later pages append to it.
 * On error the page number is rolled back, so the next load-more asks for the same page again.
 * planList, adapter and tvNoData are used from the response callback, so initView must have run
 * before a response arrives.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.PlanListBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.PlanAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PlanManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_planList)
    GridView gvPlanList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number of the most recent request; refresh resets it, and load-more increments
     * it before loading.
     */
    private int page = 1;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PlanListBean> planList;
    private PlanAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_plan_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText("计划管理");
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        planList = new ArrayList<>();
        adapter = new PlanAdapter(this, planList);
        gvPlanList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPlans();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPlans();
            }
        });
    }

    @Override
    public void initData() {
        loadPlans();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    private void loadPlans(){
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // The Retrofit client is rebuilt with the stored base URL on every call, so a changed
        // setting takes effect on the next load.
        String base_url_net = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(base_url_net).build()
                .create(PartyApiService.class)
                .getPlanManageInfoList(token, sid, page).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        List<PlanListBean> plans = (List<PlanListBean>) result;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Example: after pages 1 and 2 are shown, a refresh sets page to 1 and the
                        // list is cleared here before the new first page is added. A load-more to
                        // page 3 skips the clear and appends.
                        if (page == 1) {
                            planList.clear();
                        }
                        if (plans != null && plans.size() > 0) {
                            planList.addAll(plans);
                        } else {
                            // An empty page 1 just leaves the list empty and shows tvNoData; only
                            // an empty later page gives the 'no more' toast.
                            if (page > 1) {
                                Toast.makeText(PlanManageActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (planList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore: a failed request for page 3 sets
                        // page back to 2, so the next load-more retries 3. A failed refresh leaves
                        // page at 1 and keeps the current list on screen.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }));
    }
}
