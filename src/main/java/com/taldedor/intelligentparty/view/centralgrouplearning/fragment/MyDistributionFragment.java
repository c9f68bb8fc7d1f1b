/*
 * Shows the tasks from the task-tree endpoint in a pull-to-refresh list and opens a detail screen
 * for a tapped row. initView sets up the adapter over taskList and then installs the listeners.
 * Each resume calls autoRefresh, which resets pageIndex and calls loadData. loadData's response
 * goes through onNext to showTasks, which rewrites taskList in place and notifies the adapter.
 * taskList is the same list object the adapter holds, so it is cleared and refilled but never
 * replaced.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.ButionDetailsActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.TaskSystemDatailActivity;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskDistributionAdapter;

/**
 * 我下发的任务
 */

public class MyDistributionFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.recycler_bution_view)
    RecyclerView recyclerButionView;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    /**
     * Only ever set to 1 in this code, so showTasks clears the list before every fill.
     */
    private int pageIndex = 1;
    private int pageSize = 6;
    /**
     * Shared with the adapter, so it must be changed in place; a new list object would never reach
     * the adapter.
     */
    private List<TaskTreeBean.TaskList> taskList;
    private TaskDistributionAdapter adapter;

    @Override
    public void initView(View view) {
        recyclerButionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskList = new ArrayList<>();
        adapter = new TaskDistributionAdapter(getActivity(), taskList);
        recyclerButionView.setAdapter(adapter);
        // Must come after the adapter is assigned, because initListener registers the item click
        // on the adapter.
        initListener();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_pulished_fragment;
    }

    @Override
    public void initListener() {
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getTaskTree has no pages: it answers the whole list, which replaces the rows shown.
                loadData();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new TaskDistributionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ePtypes is a comma-separated list of codes. For example, "2,4" splits into
                // ["2","4"], which contains "2" and opens ButionDetailsActivity, while "4,7" falls
                // through to TaskSystemDatailActivity.
                List<String> list = Arrays.asList(taskList.get(position).ePtypes.split(","));
                if (list.contains("1") || list.contains("2") || list.contains("3") || list.contains("5")) {
                    String taskId = taskList.get(position).taskId;
                    String taskTitle = taskList.get(position).taskTitle;
                    int taskProgress = taskList.get(position).taskProgress;
                    String endTime = taskList.get(position).endTime;
                    String taskPId = taskList.get(position).taskPId;
                    Intent intent = new Intent(getActivity(), ButionDetailsActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("name", taskTitle);
                    intent.putExtra("textprogress", taskProgress);
                    intent.putExtra("endtime", endTime);
                    intent.putExtra("pid", taskPId);
                    intent.putExtra("types", "" + pageSize);
                    // This extra is built from pageSize, so it carries the string "6".
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TaskSystemDatailActivity.class);
                    intent.putExtra("id", taskList.get(position).taskId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // Runs on every resume, so the list reloads each time the page is shown again.
        smartPulished.autoRefresh();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null, null, pageSize + "", null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    // The raw subscriber receives an Object, and the cast expects a TaskTreeBean.
                    // Both finish calls run, so whichever of refresh or load-more started the
                    // request is closed.
                    @Override
                    public void onNext(Object o) {
                        TaskTreeBean bean = (TaskTreeBean) o;
                        handleResult(bean);
                        smartPulished.finishRefresh();
                        smartPulished.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows its message as a toast and still finishes both
                        // indicators, so the spinner stops, and the list keeps its old rows.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        smartPulished.finishRefresh();
                        smartPulished.finishLoadMore();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(TaskTreeBean bean) {
                        showTasks(bean);
                    }
                });
    }

    /**
     * 显示数据
     *
     * @param bean result
     */
    private void showTasks(TaskTreeBean bean) {
        // pageIndex is always 1 here, so each response replaces what is shown. A null bean or null
        // list then leaves the list empty.
        if (pageIndex == 1) {
            taskList.clear();
        }
        if (bean != null && bean.list != null) {
            taskList.addAll(bean.list);
        }
        // Redraws all rows, since rows may have been both removed and added.
        adapter.notifyDataSetChanged();
    }
}
