/*
 * Shows a paged, pull-to-refresh list of tasks fetched from the task-list endpoint. A pull-down
 * resets pageNum to 1 and a pull-up increments it, and both paths call loadList. The results flow
 * into showTasks, which replaces or appends to the shared taskList that the adapter renders.
 * Search criteria come back from the search screen through onActivityResult and stay in fields
 * that every later request reuses until the next search result. If a load-more fails, the page
 * counter is stepped back so the same page is requested again.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskManageListAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TaskManageListFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoDada;
    private TaskManageListAdapter adapter;
    /**
     * queryType, orgId, sortType and statusFilter are never reassigned in this class, so every
     * request sends these starting values.
     */
    private int queryType = 2;
    private String orgId = "9999";
    private String sortType = "1";
    private String statusFilter = "9999";
    /**
     * These stay null until a search result arrives, and until then each request passes null for
     * the title and both dates.
     */
    private String startTime, endTime;
    private String searchTitle;
    private List<TaskTreeBean.TaskList> taskList;
    /**
     * This 1-based page index is shared by both listener paths, and showTasks reads it to decide
     * between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_manage_list;
    }

    @Override
    public void initView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskList = new ArrayList<>();
        // The adapter holds this same list instance, so showTasks changes taskList in place and
        // then notifies the adapter instead of handing it a new list.
        adapter = new TaskManageListAdapter(getContext(), taskList, "1");
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadList();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh runs the onRefresh callback, so each call here reloads from page 1 with the
        // current filters.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openSearch, and a cancelled search or missing data leaves the old
        // filters and list untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            searchTitle = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            refreshLayout.autoRefresh();
        }
    }

    private void loadList() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        // The paging and filter fields are read at call time, so the counter value set just before
        // loadList is the page requested.
        partyApiService.getTaskList(Constants.getToken(), Constants.getSid(), searchTitle, queryType, startTime, endTime, sortType, orgId, statusFilter, pageNum, pageSize)
                .compose(new SchedulerTransformer<TaskTreeBean>())
                .subscribe(new Subscriber<TaskTreeBean>() {
                    @Override
                    public void onNext(TaskTreeBean taskTreeBean) {
                        showTasks(taskTreeBean);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber type serves both refresh and load-more, so only the
                        // indicator that is actually running gets finished.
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
                            // This undoes the increment from onLoadMore so the next pull-up
                            // retries the failed page: if page 3 fails, pageNum drops back to 2
                            // and the next pull-up asks for 3 again.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showTasks(TaskTreeBean taskTreeBean) {
        // Page 1 replaces the list and later pages append. A refresh that returns 20 items after
        // 40 were shown leaves 20, while page 3 returning 5 items after 40 makes 45.
        if (pageNum == 1) {
            taskList.clear();
        }
        // A null body or null list adds nothing, so the no-data label then depends only on what
        // was already shown.
        if (taskTreeBean != null && taskTreeBean.list != null) {
            taskList.addAll(taskTreeBean.list);
        }
        if (taskList.size() == 0) {
            tvNoDada.setVisibility(View.VISIBLE);
        } else {
            tvNoDada.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        // The title is sent under searchName but read back as title in onActivityResult, and
        // request code 1 ties the result to that handler.
        intent.putExtra("searchName", searchTitle);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivityForResult(intent, 1);
    }
}
