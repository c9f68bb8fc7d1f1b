/*
 * Lists task tree entries of type "5" and opens a detail screen for the row tapped. Refresh and
 * load-more both call loadData, which fetches the whole tree from getTaskTree and passes it to
 * updateData. Because pageNum is 1 on every call, the list is rebuilt from each reply rather than
 * extended. Each resume of the fragment starts a refresh, so the rows are reloaded whenever it
 * comes back.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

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

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import unnamed.TaskDistributionAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ThemeDistrbutionFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.recycler_bution_view)
    RecyclerView recyclerButionView;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;

    /**
     * Sent as an argument of getTaskTree and passed on as the "types" extra of the detail screen.
     */
    private String taskType = "5";
    private TaskDistributionAdapter adapter;
    private List<TaskTreeBean.TaskList> taskList;
    /**
     * Starts at 0. Refresh and load-more both set it to 1, so each answer replaces the list in
     * updateData.
     */
    private int pageNum = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_distrbution_fragment;
    }


    @Override
    public void initView(View rootView) {
        recyclerButionView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        taskList = new ArrayList<>();
        adapter = new TaskDistributionAdapter(getActivity(), taskList);
        recyclerButionView.setAdapter(adapter);
        // Runs after the adapter is created, because initListener sets its click listener.
        initListener();
    }

    @Override
    public void initListener() {
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getTaskTree has no pages: it answers the whole list, which replaces the rows shown.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new TaskDistributionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ePtypes is a comma-separated list, matched by exact string. So "1,4" opens the
                // detail screen through "1", while "4,10" matches none and opens the system detail
                // screen.
                List<String> types = Arrays.asList(taskList.get(position).ePtypes.split(","));
                if (types.contains("1") || types.contains("2") || types.contains("3") || types.contains("5")) {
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
                    // The extra is the String "5" from taskType, not an int.
                    intent.putExtra("types", "" + taskType);
                    startActivity(intent);

                } else {
                    // Every other type list, including an empty ePtypes, opens the system detail
                    // screen with only the task id.
                    Intent intent = new Intent(getActivity(), TaskSystemDatailActivity.class);
                    intent.putExtra("id", taskList.get(position).taskId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh shows the header and calls onRefresh, so each resume reloads the full tree.
        smartPulished.autoRefresh();

    }

    private void loadData() {
        // Only taskType comes from a field. The other arguments are fixed, and pageNum is not
        // sent.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null, null, taskType, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The reply is cast to TaskTreeBean. updateData copes with a null bean or
                        // a null list.
                        TaskTreeBean taskTreeBean = (TaskTreeBean) o;
                        updateData(taskTreeBean);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the refresh or load-more that started this request is finished
                        // here. The other check finds nothing running.
                        if (smartPulished.isRefreshing()) {
                            smartPulished.finishRefresh();
                        }
                        if (smartPulished.isLoading()) {
                            smartPulished.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the rows already shown are kept and only the message is shown.
                        if (smartPulished.isRefreshing()) {
                            smartPulished.finishRefresh();
                        }
                        if (smartPulished.isLoading()) {
                            smartPulished.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void updateData(TaskTreeBean taskTreeBean) {
        // Always true when reached through the listener, so the rows are cleared before each reply
        // is added.
        if (pageNum == 1) {
            taskList.clear();
        }
        // A null bean or a null list leaves the list empty after the clear, and the adapter is
        // still told to redraw.
        if (taskTreeBean != null) {
            if (taskTreeBean.list != null) {
                taskList.addAll(taskTreeBean.list);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
