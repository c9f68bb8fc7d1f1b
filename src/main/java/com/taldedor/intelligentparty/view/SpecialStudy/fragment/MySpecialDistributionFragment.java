/*
 * Lists tasks in a pull-to-refresh RecyclerView and opens a detail screen for a tapped task. Each
 * resume starts a refresh. Refresh and load-more both call loadData, which requests the task tree;
 * on success it stops the spinners and passes the result to showList. taskList is shared with the
 * adapter, so showList edits it in place and then notifies the adapter. Which detail screen opens
 * depends on the task's ePtypes codes.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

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

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskDistributionAdapter;

public class MySpecialDistributionFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.recycler_bution_view)
    RecyclerView recyclerButionView;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;

    /**
     * The same list object is given to the adapter, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<TaskTreeBean.TaskList> taskList;
    private TaskDistributionAdapter adapter;

    /**
     * This class only ever sets it to 1, so showList clears the list on every load.
     */
    private int pageIndex = 1;
    /**
     * Sent as the request's page size and also as the "types" extra when opening details.
     */
    private int pageSize = 8;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_special_distribution_fragment;
    }

    @Override
    public void initView(View view) {
        //初始化列表
        recyclerButionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Created before the adapter, which receives this exact instance.
        taskList = new ArrayList<>();
        adapter = new TaskDistributionAdapter(getActivity(), taskList);
        recyclerButionView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //刷新监听
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // getTaskTree has no pages: it answers the whole list, which replaces the rows shown.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to 1 so the next result replaces the shown rows.
                pageIndex = 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new TaskDistributionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ePtypes is a comma-separated list of codes. For example, "2,4" splits to "2" and
                // "4", and because "2" is present the user goes to the details screen. "4,6" has
                // none of 1, 2, 3 or 5, so it opens the system details, keyed only by task id.
                String[] myEPtypes = taskList.get(position).ePtypes.split(",");
                List<String> epTypes2 = Arrays.asList(myEPtypes);
                if (epTypes2.contains("1") || epTypes2.contains("2") || epTypes2.contains("3") || epTypes2.contains("5")) {
                    String taskId = taskList.get(position).taskId;
                    String taskTitle = taskList.get(position).taskTitle;
                    int textprogress = taskList.get(position).taskProgress;
                    String endtime = taskList.get(position).endTime;
                    String pid_taskId = taskList.get(position).taskPId;
                    Intent intent = new Intent(getActivity(), ButionDetailsActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("name", taskTitle);
                    intent.putExtra("textprogress", textprogress);
                    intent.putExtra("endtime", endtime);
                    intent.putExtra("pid", pid_taskId);
                    // pageSize plus an empty string gives the text "8".
                    intent.putExtra("types", pageSize + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TaskSystemDatailActivity.class);
                    String pushId = taskList.get(position).taskId;
                    intent.putExtra("id", pushId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // Shows the refresh spinner and fires onRefresh, so each return to this fragment reloads
        // the list from page 1.
        smartPulished.autoRefresh();
    }

    private void loadData() {
        // Builds a client on the question base URL for each call. It sends the token and sid with
        // type 6 and the page size, and leaves the other filters null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null, null, "" + pageSize, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<TaskTreeBean>() {
                    @Override
                    public void onError(Throwable error) {
                        //刷新停止
                        if (smartPulished != null) {
                            // Both states are checked because the call may have come from either a
                            // refresh or a load more.
                            if (smartPulished.isRefreshing()) {
                                smartPulished.finishRefresh();
                            }
                            if (smartPulished.isLoading()) {
                                smartPulished.finishLoadMore();
                            }
                        }
                        // The application context does not depend on the fragment still being
                        // attached.
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(TaskTreeBean response) {
                        handleResult(response);
                    }

                    // Stops whichever spinner is running before showing data, as onError does.
                    public void handleResult(TaskTreeBean taskTreeBean) {
                        //刷新停止
                        if (smartPulished != null) {
                            if (smartPulished.isRefreshing()) {
                                smartPulished.finishRefresh();
                            }
                            if (smartPulished.isLoading()) {
                                smartPulished.finishLoadMore();
                            }
                        }
                        showList(taskTreeBean);
                    }
                }));
    }

    private void showList(TaskTreeBean taskTreeBean) {
        // On page 1 the old rows are dropped first, so a null response or null list leaves the
        // list empty.
        if (pageIndex == 1) {
            taskList.clear();
        }
        if (taskTreeBean != null && taskTreeBean.list != null) {
            taskList.addAll(taskTreeBean.list);
        }
        // Notifies even when nothing was added, so a cleared list redraws as empty.
        adapter.notifyDataSetChanged();
    }

}
