/*
 * Shows a paged, searchable list of task feedback records for one notice, using pull-to-refresh
 * and load-more. Refresh resets pageNum to 1 and load-more increments it before loadData. loadData
 * sends the page together with the current search filters, and showTaskList either replaces the
 * list (page 1) or appends to it. The search screen returns new filters through onActivityResult,
 * which starts a fresh refresh, and both request callbacks stop the refresh indicators.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.BranchConstructionManageSpecialManageDetailTaskAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BranchConstructionManageSpecialManageDetailReceiveTaskActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * A 1-based page index. It changes before each request and rolls back when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<NoticeBean2.Data> dataList;
    private BranchConstructionManageSpecialManageDetailTaskAdapter taskAdapter;
    /**
     * Fixed values sent with every list request, together with the page size of 10.
     */
    private int category = 49;
    private int status = 1;
    /**
     * Search filters. A null value is sent as null and is not added to the search intent.
     */
    private String searchTitle;
    private String searchStartTime;
    private String searchEndTime;
    private String itemId;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("任务反馈");
        itemId = getIntent().getStringExtra("id");
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.icon_sousuo);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        taskAdapter = new BranchConstructionManageSpecialManageDetailTaskAdapter(this, (ArrayList<NoticeBean2.Data>) dataList);
        // The adapter also gets the notice id.
        taskAdapter.setNoticeId(itemId);
        rvList.setAdapter(taskAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage_special_manage_detail_task;
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances first so loadData asks for the next page. onError takes the step back
                // if the request fails.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showTaskList clear the old rows instead of appending to them.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Triggers the onRefresh handler set in initListener, so the first load uses page 1.
        srlRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
                // Current filters go to the search screen. Only non-null values are added.
                if (searchTitle != null)
                    intent.putExtra("searchName", searchTitle);
                if (searchStartTime != null)
                    intent.putExtra("startTime", searchStartTime);
                if (searchEndTime != null)
                    intent.putExtra("endTime", searchEndTime);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data counts. Cancelling keeps the old filters and list.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Each filter is replaced. A missing extra becomes null, which clears that filter.
            searchTitle = data.getStringExtra("title");
            searchStartTime = data.getStringExtra("startTime");
            searchEndTime = data.getStringExtra("endTime");
            // Refreshing resets to page 1 so results for the new filters replace the old list. The
            // null check covers a result that arrives after the views are unbound.
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A Retrofit copy with the question base URL sends token, sid, notice id, category,
        // status, page, size, a true flag and the three filters.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(),
                        Constants.getSid(), itemId, category, status, pageNum, pageSize, true, searchTitle, searchStartTime, searchEndTime)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showTaskList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are stopped here as well as in onCompleted, since a
                        // failed request reaches only onError.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // Undoes load-more's increment so a retry asks for the same page. For
                        // example, page 2 fails, goes back to 1, and the next load-more asks for 2
                        // again. A failed refresh stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so the list is filled before the spinner stops.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });

    }

    /**
     * 显示数据
     */
    private void showTaskList(List<NoticeBean2.Data> data) {
        // Views are nulled on unbind, so a response that arrives after that is dropped.
        if (tvNoData == null) {
            return;
        }
        // Only page 1 clears, so later pages add to what is already shown.
        if (pageNum == 1)
            dataList.clear();
        // A null or empty page adds nothing. On page 1 that leaves the list empty.
        if (data != null && data.size() > 0)
            dataList.addAll(data);
        // The empty message depends on the whole list, not on the last page, so an empty load-more
        // page keeps the earlier rows visible.
        if (dataList.size() == 0)
            tvNoData.setVisibility(View.VISIBLE);
        else
            tvNoData.setVisibility(View.GONE);
        taskAdapter.notifyDataSetChanged();
    }

}
