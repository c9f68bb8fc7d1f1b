/*
 * Shows the milestones of one task in a pull-to-refresh list and opens the add-milestone screen.
 * initView reads the task id and completion status from the arguments and gives the adapter the
 * milestones list. Later loads only clear and refill that list. Each time the fragment resumes,
 * autoRefresh starts a refresh whose listener calls loadMilestones. A successful response goes to
 * showMilestones, and either outcome stops the refresh spinner. The running request is stored so
 * onDestroyView can cancel it.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.activity.AddTaskMilestoneActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskMilestoneManageAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 里程碑管理列表
 */
public class TaskMilestoneManageFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_add_milestone)
    LinearLayout llAddMilestone;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<TaskMilestoneBean.Milestone> milestones;
    private String taskId;
    private TaskMilestoneManageAdapter milestoneAdapter;
    /**
     * Read from the taskNoViewCompleteStatus argument and passed to the adapter; the values 4 and
     * 5 also hide the add row.
     */
    private int completeStatus;
    /** The milestone request under way, cancelled at onDestroyView, before the views are unbound. */
    private Subscription milestoneSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_milestone_manage;
    }

    @Override
    public void initView(View mView) {
        if(getArguments() != null){
            taskId = getArguments().getString("id");
            completeStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Later updates clear and refill this same instance rather than replacing it, so the
        // adapter is never handed a second list.
        milestones = new ArrayList<>();
        milestoneAdapter = new TaskMilestoneManageAdapter(getContext(),milestones,completeStatus);
        rvList.setAdapter(milestoneAdapter);
        if(completeStatus == 4 || completeStatus == 5){
            llAddMilestone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadMilestones();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh shows the spinner and fires the OnRefreshListener set in initListener, so
        // every resume loads through loadMilestones.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_add_milestone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_milestone:
                Intent intent = new Intent(getContext(), AddTaskMilestoneActivity.class);
                // The task id goes out under the key taskId, unlike the id key this fragment reads
                // its own argument from.
                intent.putExtra("taskId",taskId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Without this, a late response would reach showMilestones or refreshLayout after the
        // views are gone.
        if (milestoneSubscription != null) {
            milestoneSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * 获取里程碑列表
     */
    private void loadMilestones(){
        if(taskId != null){
            // Each refresh overwrites the stored subscription, so only the latest request is the
            // one cut off at onDestroyView.
            milestoneSubscription = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getQuestionUrl())
                    .build()
                    .create(PartyApiService.class)
                    .getTaskMilepostByTaskId(Constants.getToken(),Constants.getSid(),taskId)
                    .compose(new SchedulerTransformer<TaskMilestoneBean>())
                    .subscribe(new Subscriber<TaskMilestoneBean>() {
                        @Override
                        public void onError(Throwable e) {
                            // Checked so that finishRefresh runs only while a refresh is showing.
                            if(refreshLayout.isRefreshing()){
                                refreshLayout.finishRefresh();
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(TaskMilestoneBean bean) {
                            // The spinner is not stopped here; onCompleted does that after a
                            // successful onNext.
                            showMilestones(bean);
                        }

                        @Override
                        public void onCompleted() {
                            if(refreshLayout.isRefreshing()){
                                refreshLayout.finishRefresh();
                            }
                        }
                    });
        }
    }

    private void showMilestones(TaskMilestoneBean bean) {
        // Clearing first means a null bean or null list shows the empty state rather than stale
        // rows; for example, an empty list leaves size 0, so tvNoData becomes visible and the
        // adapter redraws no rows.
        milestones.clear();
        if(bean != null && bean.getList() != null){
            milestones.addAll(bean.getList());
        }
        if(milestones.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        milestoneAdapter.notifyDataSetChanged();
    }

}
