/*
 * Shows one milestone of a task in two tabs. The first is a detail fragment; the second either
 * lists submitted material read-only or lets the user submit material. The Intent extras jumpType,
 * fromJumpType, taskNoViewCompleteStatus and milestoneStatus decide which second tab appears and
 * whether the "完成任务" button shows. Each fragment receives the same Bundle of those extras plus the
 * task and milestone ids. Tapping the button sends the milestone id to the server with status 1
 * and closes the screen once that succeeds.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneCommitDataFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneDataFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneDetailFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 里程碑 详情
 */
public class TaskMilestoneDetailActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String[] tabTitles = {"里程碑详情", "已提交资料"};

    /**
     * jumpType and fromJumpType are only compared with the string "1"; any other value, null
     * included, takes the other branch.
     */
    private String jumpType;
    private String milestoneId;
    private String taskId;
    /**
     * Read with default 0 when absent; the values 4 and 5 make the screen read-only.
     */
    private int taskNoViewCompleteStatus;
    private String fromJumpType;
    /**
     * Default 0; the value 1 also makes the screen read-only.
     */
    private int milestoneStatus;
    @Override
    public int getLayout() {
        return R.layout.activity_task_milestone_detail;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);

        tvTitle.setText("里程碑详情");

        jumpType = getIntent().getStringExtra("jumpType");
        milestoneId = getIntent().getStringExtra("milestoneId");
        taskId = getIntent().getStringExtra("taskId");
        taskNoViewCompleteStatus = getIntent().getIntExtra("taskNoViewCompleteStatus", 0);
        fromJumpType = getIntent().getStringExtra("fromJumpType");
        milestoneStatus = getIntent().getIntExtra("milestoneStatus", 0);

        // One Bundle instance is given to both fragments, so each reads the same six keys as
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("milestoneId", milestoneId);
        bundle.putString("jumpType", jumpType);
        bundle.putInt("taskNoViewCompleteStatus", taskNoViewCompleteStatus);
        bundle.putString("fromJumpType", fromJumpType);
        bundle.putInt("milestoneStatus", milestoneStatus);
        // The detail fragment is always first, making it tab 0; only the second tab depends on the
        // branches below.
        ArrayList<Fragment> list = new ArrayList<>();
        TaskMilestoneDetailFragment taskMilestoneDetailFragment = new TaskMilestoneDetailFragment();
        taskMilestoneDetailFragment.setArguments(bundle);
        list.add(taskMilestoneDetailFragment);

        // Net rule: the submit fragment and the visible button appear only when these all hold:
        // not both jumpType and fromJumpType are "1", taskNoViewCompleteStatus is neither 4 nor 5,
        // and milestoneStatus is not 1. Every other case shows the read-only data fragment and
        // hides the button. Example: jumpType "1", fromJumpType null, status 3, milestoneStatus 0
        // gives the submit tab; jumpType "2" with status 4 gives the data tab.
        if ("1".equals(jumpType)) {
            if ("1".equals(fromJumpType)) {
                tvCommit.setVisibility(View.GONE);
                TaskMilestoneDataFragment taskMilestoneDataFragment = new TaskMilestoneDataFragment();
                taskMilestoneDataFragment.setArguments(bundle);
                list.add(taskMilestoneDataFragment);
            } else {
                if (taskNoViewCompleteStatus ==4 || taskNoViewCompleteStatus ==5) {
                    tvCommit.setVisibility(View.GONE);
                    TaskMilestoneDataFragment taskMilestoneDataFragment = new TaskMilestoneDataFragment();
                    taskMilestoneDataFragment.setArguments(bundle);
                    list.add(taskMilestoneDataFragment);
                } else {
                    if(milestoneStatus==1){
                        tvCommit.setVisibility(View.GONE);
                        TaskMilestoneDataFragment taskMilestoneDataFragment = new TaskMilestoneDataFragment();
                        taskMilestoneDataFragment.setArguments(bundle);
                        list.add(taskMilestoneDataFragment);
                    }else {
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCommit.setText("完成任务");
                        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TaskMilestoneCommitDataFragment taskMilestoneCommitDataFragment = new TaskMilestoneCommitDataFragment();
                        taskMilestoneCommitDataFragment.setArguments(bundle);
                        list.add(taskMilestoneCommitDataFragment);
                    }
                }
            }
        } else {
            if (taskNoViewCompleteStatus ==4 || taskNoViewCompleteStatus ==5) {
                TaskMilestoneDataFragment fragment = new TaskMilestoneDataFragment();
                fragment.setArguments(bundle);
                list.add(fragment);
                tvCommit.setVisibility(View.GONE);
            } else {
                if(milestoneStatus==1){
                    tvCommit.setVisibility(View.GONE);
                    TaskMilestoneDataFragment taskMilestoneDataFragment = new TaskMilestoneDataFragment();
                    taskMilestoneDataFragment.setArguments(bundle);
                    list.add(taskMilestoneDataFragment);
                }else {
                    tvCommit.setVisibility(View.VISIBLE);
                    tvCommit.setText("完成任务");
                    tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    TaskMilestoneCommitDataFragment taskMilestoneCommitDataFragment = new TaskMilestoneCommitDataFragment();
                    taskMilestoneCommitDataFragment.setArguments(bundle);
                    list.add(taskMilestoneCommitDataFragment);
                }
            }
        }

        // Every branch adds exactly one fragment, so the list always holds two and matches the two
        // tab titles.
        tabLayout.setViewPager(viewPager, tabTitles, this, list);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Only a visible button can be tapped, so a submit is reachable only in the
                // submit-fragment case above.
                commitMilestone();
                break;
        }
    }

    private void commitMilestone() {
        // With no milestone id there is nothing to send, so the tap is ignored without feedback.
        if (milestoneId == null) {
            return;
        }
        // The server takes milestone ids as one JSON string, built here from a single-element
        // list.
        List<String> list = new ArrayList<>();
        list.add(milestoneId);
        // Copies the shared Retrofit setup but swaps the base URL for UrlUtil.getQuestionUrl(), so
        // this call goes to that host rather than the default one.
        PartyApiService partyApiService =RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Sends token, sid, task id, the id list and status 1 for the listed milestones.
        partyApiService.updateMilepostStatus(Constants.getToken(), Constants.getSid(), taskId, GsonUtils.toJson(list),1)
                .compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(TaskMilestoneDetailActivity.this, new ResultCallback() {
            @Override
            public void onNext(Object data) {
                // The callback hands back an untyped result, which is cast to NoDataBean here.
                onSuccess((NoDataBean) data);
            }

            public void onSuccess( NoDataBean data) {
                // The toast uses the application context, so it does not depend on this activity
                // staying alive.
                Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success; after an error it stays open with the message
                // shown, so the user can tap again.
                TaskMilestoneDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
