/*
 * Shows the plans associated with a task and lets the user create a plan or change the
 * association. Each onFragmentResume loads the list, and showPlans both fills the adapter's list
 * and rebuilds selectedPlanIds from the plans' ids. The associate button passes the task id and
 * those ids to SelectTaskPlanActivity under request code 100, and an OK result for that code
 * triggers another load. Adding a plan opens the plan editor without waiting for a result.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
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
import com.taldedor.intelligentparty.view.plan.activity.AddEditActivity;
import com.taldedor.intelligentparty.view.task.activity.SelectTaskPlanActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskAssociatedPlanAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskAssociatedPlanBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TaskAssociatedPlanFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.tv_associate)
    TextView tvAssociate;
    @BindView(R.id.ll_plan_handle)
    LinearLayout llPlanHandle;
    private String taskId;//任务id
    private int taskNoViewCompleteStatus;
    private TaskAssociatedPlanAdapter taskPlanAdapter;
    private List<TaskAssociatedPlanBean> taskPlans;
    /**
     * Mirrors the planIds of taskPlans. It is rebuilt on each load and passed as the "ids" extra.
     */
    private ArrayList<String> selectedPlanIds = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_associated_plan;
    }

    @Override
    public void initView(View view) {
        // Without arguments, taskId stays null and the status stays 0, which keeps the plan
        // controls visible.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            taskNoViewCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        taskPlans = new ArrayList<>();
        taskPlanAdapter = new TaskAssociatedPlanAdapter(getContext(), taskPlans);
        rvList.setAdapter(taskPlanAdapter);
        if (taskNoViewCompleteStatus == 4 || taskNoViewCompleteStatus == 5) {//状态4、5时不可编辑
            llPlanHandle.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFragmentResume() {
        loadPlanList();
    }

    @OnClick({R.id.tv_add_plan, R.id.tv_associate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_plan:
                // No result is awaited, so the list only changes on the next load.
                startActivity(new Intent(getContext(), AddEditActivity.class));
                break;
            case R.id.tv_associate:
                Intent associate = new Intent(getContext(), SelectTaskPlanActivity.class);
                associate.putExtra("id", taskId);
                associate.putExtra("ids", selectedPlanIds);
                // Request code 100 must match the check in onActivityResult; otherwise the list is
                // not reloaded after a selection.
                startActivityForResult(associate, 100);
                break;
        }
    }

    /**
     * 加载关联的计划列表
     */
    private void loadPlanList() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Errors show a toast with the message and leave the current list in place.
        partyApiService.getPlanIdsByTaskId(Constants.getToken(), Constants.getSid(), taskId).compose(new SchedulerTransformer<List<TaskAssociatedPlanBean>>())
                .subscribe(new ProgressSubscriber<List<TaskAssociatedPlanBean>>(getActivity(), new ResultCallback<List<TaskAssociatedPlanBean>>() {
                    @Override
                    public void onNext(List<TaskAssociatedPlanBean> taskAssociatedPlanBeans) {
                        showPlans(taskAssociatedPlanBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void initListener() {

    }

    /**
     * 显示关联的计划
     */
    private void showPlans(List<TaskAssociatedPlanBean> list) {
        taskPlans.clear();
        // Both lists are cleared together, so no id outlives its plan.
        selectedPlanIds.clear();
        if (list != null && list.size() > 0) {
            taskPlans.addAll(list);
        }
        // Plans without a planId are shown but not added to the ids; for example, 3 plans with one
        // null planId give 2 ids.
        for (int i = 0; i < taskPlans.size(); i++) {
            if (taskPlans.get(i).planId != null)
                selectedPlanIds.add(taskPlans.get(i).planId);
        }
        //显示无数据视图
        if (taskPlans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        taskPlanAdapter.refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, keeping the current list.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                loadPlanList();
            }
        }
    }
}
