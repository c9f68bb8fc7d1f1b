/*
 * Shows one task as a row of tabs over a ViewPager, with a commit button in the title bar that
 * changes the task's completion status. initView reads the task id, completion status and jumpType
 * from the launching Intent and sets the button text and visibility from them. initData then calls
 * setupFragments, which builds the tab titles and the fragment list from jumpType and gives every
 * fragment the same three values. A click on the button runs submitStatusChange, which derives the
 * new status from the button's current text, sends it to the server and closes the screen on
 * success.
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.fragment.EditTaskFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskAssociatedFileFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskAssociatedPlanFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskCancelFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskDelayFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskDetailFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneManageFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskOperationHistoryFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskProgressCommitFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskShareFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskWorkMemoFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//任务详情页，设计为viewpager+tablayout，jumpType为1时为编辑模式
public class TaskSystemDetailEditActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Rebuilt by setupFragments for each jumpType; it must match the fragment list entry for
     * entry, because the pager adapter pairs titles and fragments by position.
     */
    private String[] tabTitles;
    private String taskId;
    /**
     * Read from the "taskNoViewCompleteStatus" extra, with 0 when the extra is missing; only the
     * values 4 and 5 are treated specially here.
     */
    private int viewCompleteStatus;
    /**
     * "1" selects the editing tabs, "2" adds the detail tab, and any other value, including null,
     * gives the shortest tab set.
     */
    private String jumpType;

    /**
     * Index 0 is the label that submits completion and index 1 is the label that revokes it;
     * submitStatusChange compares the button text against index 0, so changing either string
     * changes what gets sent.
     */
    private String[] commitButtonTexts = new String[]{"提交任务完成", "撤销完成状态"};


    @Override
    public int getLayout() {
        return R.layout.activity_task_system_detail_edit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("任务详情");
        // These fields must be set before setupFragments runs, because it copies them into every
        // fragment's arguments.
        taskId = getIntent().getStringExtra("id");
        viewCompleteStatus = getIntent().getIntExtra("taskNoViewCompleteStatus", 0);
        jumpType = getIntent().getStringExtra("jumpType");

        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        //根据完成状态来确定是否显示提交按钮
        if ("1".equals(jumpType)) {
            if (viewCompleteStatus == 4) {
                tvCommit.setText(commitButtonTexts[1]);
                tvCommit.setVisibility(View.VISIBLE);
            } else if (viewCompleteStatus == 5) {
                tvCommit.setVisibility(View.GONE);
            } else {
                tvCommit.setText(commitButtonTexts[0]);
                tvCommit.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewCompleteStatus == 4 || viewCompleteStatus == 5) {
                tvCommit.setVisibility(View.GONE);
            } else {
                tvCommit.setText(commitButtonTexts[0]);
                tvCommit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Depends on taskId, jumpType and viewCompleteStatus from initView, so it has to run after
        // initView.
        setupFragments();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Only reachable while the button is visible, which initView decides from the
                // status and jumpType.
                submitStatusChange();
                break;
        }
    }

    private void setupFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // Each case gives one title per fragment added below, in the same order: 10 for "1"
        // (progress, milestone, log, plan, file, share, memo, cancel, delay, edit) and 7 for "2"
        // (progress, detail, log, plan, file, share, memo).
        if ("1".equals(jumpType)) {
            tabTitles = new String[]{"进度管理", "里程碑管理", "操作日志", "相关计划", "关联文件", "分享任务", "工作备忘", "取消任务", "任务延期", "修改任务"};
        } else if ("2".equals(jumpType)) {
            tabTitles = new String[]{"进度提交", "任务详情", "操作日志", "相关计划", "关联文件", "分享任务", "工作备忘"};
        } else {
            // Six titles, since the detail tab is not added for any other jumpType.
            tabTitles = new String[]{"进度提交", "操作日志", "相关计划", "关联文件", "分享任务", "工作备忘"};
        }

        //所有fragment都需要传的参数
        Bundle bundle = new Bundle();
        // One Bundle instance is passed to every fragment, so each tab gets the same id, jumpType
        // and status.
        bundle.putString("id", taskId);
        bundle.putString("jumpType", jumpType);
        bundle.putInt("taskNoViewCompleteStatus", viewCompleteStatus);

        //进度提交
        TaskProgressCommitFragment fragment = new TaskProgressCommitFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //任务详情
        if ("2".equals(jumpType)) {
            TaskDetailFragment taskDetailFragment = new TaskDetailFragment();
            taskDetailFragment.setArguments(bundle);
            fragments.add(taskDetailFragment);
        }

        //里程碑管理
        if ("1".equals(jumpType)) {
            TaskMilestoneManageFragment taskMilestoneManageFragment = new TaskMilestoneManageFragment();
            taskMilestoneManageFragment.setArguments(bundle);
            fragments.add(taskMilestoneManageFragment);
        }

        //操作日志
        TaskOperationHistoryFragment taskOperationHistoryFragment = new TaskOperationHistoryFragment();
        taskOperationHistoryFragment.setArguments(bundle);
        fragments.add(taskOperationHistoryFragment);

        //相关计划
        TaskAssociatedPlanFragment taskAssociatedPlanFragment = new TaskAssociatedPlanFragment();
        taskAssociatedPlanFragment.setArguments(bundle);
        fragments.add(taskAssociatedPlanFragment);

        //关联文件
        TaskAssociatedFileFragment taskAssociatedFileFragment = new TaskAssociatedFileFragment();
        taskAssociatedFileFragment.setArguments(bundle);
        fragments.add(taskAssociatedFileFragment);

        //分享任务
        TaskShareFragment taskShareFragment = new TaskShareFragment();
        taskShareFragment.setArguments(bundle);
        fragments.add(taskShareFragment);

        //工作备忘
        TaskWorkMemoFragment taskWorkMemoFragment = new TaskWorkMemoFragment();
        taskWorkMemoFragment.setArguments(bundle);
        fragments.add(taskWorkMemoFragment);

        //取消任务(编辑模式)
        if ("1".equals(jumpType)) {
            TaskCancelFragment cancelFragment = new TaskCancelFragment();
            cancelFragment.setArguments(bundle);
            fragments.add(cancelFragment);
        }
        //任务延期
        if ("1".equals(jumpType)) {
            TaskDelayFragment taskDelayFragment = new TaskDelayFragment();
            taskDelayFragment.setArguments(bundle);
            fragments.add(taskDelayFragment);
        }
        //修改任务(编辑模式)
        if ("1".equals(jumpType)) {
            EditTaskFragment editTaskFragment = new EditTaskFragment();
            editTaskFragment.setArguments(bundle);
            fragments.add(editTaskFragment);
        }

        // The adapter receives the fragments and their titles as parallel lists, so a length or
        // order mismatch between the two gives wrong labels.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(tabTitles)));
        // The TabLayout takes its tab labels from the adapter's page titles and stays in step with
        // page swipes.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    private void submitStatusChange() {
        // The visible label decides which status is sent, for example "撤销完成状态" gives 0.
        String status = tvCommit.getText().toString().trim();
        // Without a task id no request is sent and the button click does nothing.
        if (taskId == null) {
            return;
        }
        List<String> taskIds = new ArrayList<>();
        // The API takes a list of ids serialized as a JSON array string, so one task becomes a
        // one-element array.
        taskIds.add(taskId);
        // The submit label gives 1; any other text, which here is the revoke label, gives 0.
        int completeStatus = commitButtonTexts[0].equals(status) ? 1 : 0;

        // Derives a Retrofit instance from the shared client with the base URL from
        // UrlUtil.getQuestionUrl() and sends the token, user id, id array and new status.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .changeTaskCompleteStatus(Constants.getToken(), Constants.getUid(), GsonUtils.toJson(taskIds), completeStatus)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // On success the screen closes, so the caller sees the new status only if
                        // it reloads.
                        Toast.makeText(MyApplication.getmContext(), "改变状态成功", Toast.LENGTH_SHORT).show();
                        TaskSystemDetailEditActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open and shows the exception's message.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
