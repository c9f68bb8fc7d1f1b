/*
 * Shows a paged, pull-to-refresh list of tasks from the task tree endpoint. Each request uses
 * fixed filter values plus an optional name and time range chosen on a search screen. Every load
 * goes through the refresh layout: refresh and auto-refresh reset pageNum to 1, load-more advances
 * it, and loadTaskList then requests that page. showTaskList clears the shared taskList only for
 * page 1 and otherwise appends, so the adapter built in initView sees one growing list. Returning
 * from the search screen stores the new filters and triggers a refresh, which restarts from page
 * 1.
 */
package com.taldedor.intelligentparty.view.task.activity;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskManageListAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//参与的任务列表
public class ParticipationTaskActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoDada;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based index of the page being requested; it is moved before each request and moved back
     * when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Fixed filter values, sent unchanged in every task list request alongside the search fields.
     */
    private int taskType = 6;
    private String areaId = "9999";
    private String state = "1";
    private String orgId = "9999";
    private TaskManageListAdapter taskAdapter;
    /**
     * Owned by this activity and shared by reference with the adapter, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<TaskTreeBean.TaskList> taskList;

    /**
     * Search filters: null until the search screen returns, sent as they are with each request,
     * and passed back as extras when the search screen is reopened.
     */
    private String searchName;
    private String startTime;
    private String endTime;

    @Override
    public int getLayout() {
        return R.layout.activity_participation_task;
    }

    @Override
    public void initView() {
        tvTitle.setText("参与任务");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        taskList = new ArrayList<>();
        taskAdapter = new TaskManageListAdapter(this, taskList, "2");
        rvList.setAdapter(taskAdapter);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initListener() {
        // Both callbacks only set pageNum and call loadTaskList; the handling that differs between
        // them lives in showTaskList, keyed on pageNum being 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageNum++;
                loadTaskList();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNum = 1;
                loadTaskList();
            }
        });
    }

    @Override
    public void initData() {
        // Starts the first load indirectly: autoRefresh fires onRefresh, which resets pageNum and
        // calls loadTaskList.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //搜索
            case R.id.iv_icon2:
                Intent searchIntent = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
                searchIntent.putExtra("searchName", searchName);
                searchIntent.putExtra("startTime", startTime);
                searchIntent.putExtra("endTime", endTime);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(searchIntent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 1 with data replaces the filters; any absent extra
        // becomes null. The name is read from the 'title' extra even though it is sent as
        // 'searchName'.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            searchName = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            refreshLayout.autoRefresh();
        }
    }

    private void loadTaskList() {
        // Builds a client on the question base URL for each call and requests page pageNum of
        // pageSize items with the current filters. The raw Subscriber casts each emitted item to
        // TaskTreeBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getTaskTreeList(Constants.getToken(), Constants.getSid(), searchName, taskType, startTime, endTime, state, areaId, orgId, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showTaskList((TaskTreeBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator started this load, so one callback serves both
                        // refresh and load-more.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again; for example, a failed request for page 3 leaves
                            // pageNum at 2.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showTaskList(TaskTreeBean bean) {
        // Page 1 means a refresh, so old rows are dropped; later pages append. A null bean or list
        // adds nothing but still updates the empty-state view.
        if (pageNum == 1) {
            taskList.clear();
        }

        if (bean != null && bean.list != null) {
            taskList.addAll(bean.list);
        }

        if (taskList.size() == 0) {
            tvNoDada.setVisibility(View.VISIBLE);
        } else {
            tvNoDada.setVisibility(View.GONE);
        }
        taskAdapter.notifyDataSetChanged();
    }
}
