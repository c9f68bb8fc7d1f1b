/*
 * Shows a task's overall progress and the progress of its child tasks, and lets the user submit a
 * new overall percentage. The task id is read from the "into" shared preferences when the view is
 * built. Each time the base class reports the fragment as visible, the detail is fetched and
 * showDetail fills the deadline, the disabled seek bar, the text box and the child list. Pressing
 * confirm parses and range-checks the text, and commitProgress then posts it. The progress field
 * holds the last value the server returned or accepted, and the seek bar falls back to it when an
 * update fails.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskProgressCommitAdapter;
import com.taldedor.intelligentparty.view.task.bean.CommitProgressSuccessBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.taldedor.intelligentparty.view.task.bean.UpdateTaskProgressBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 任务进度填报
 */
public class ScheduleSubmittedFragment extends BaseFragment2 {
    @BindView(R.id.tv_total_deadline)
    TextView tvTotalDeadline;
    @BindView(R.id.sb_total_progress)
    SeekBar sbTotalProgress;
    @BindView(R.id.et_total_progress)
    EditText etTotalProgress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it and sets it to null, because a
     * second unbind would throw.
     */
    Unbinder binding;
    /**
     * Last progress known to match the server: set from the loaded detail and after a successful
     * update, and used to restore the seek bar when an update fails.
     */
    private int progress;
    /**
     * Task whose detail and progress this screen reads and writes; it is an empty string when the
     * preference key is absent.
     */
    private String taskId;
    /**
     * Backing list for the child-progress adapter; cleared and refilled in place on each detail
     * load.
     */
    private List<TaskSystemDetailBean.ChildrenTaskProgress> childrenProgressList;
    private TaskProgressCommitAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_submitted, container, false);
        // Binding must come before initData, which uses rvList and sbTotalProgress.
        binding = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_schedule_submitted;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing "taskId" key yields an empty id, and that empty id is still sent in the detail
        // and update requests.
        SharedPreferences sp = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        taskId = sp.getString("taskId", "");
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        childrenProgressList = new ArrayList<>();
        // The adapter is given the same list instance that showDetail later clears and refills.
        adapter = new TaskProgressCommitAdapter(getContext(), childrenProgressList);
        rvList.setAdapter(adapter);
        // The seek bar only displays progress; the user changes it through the text box and the
        // confirm button.
        sbTotalProgress.setEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads each time the fragment becomes visible, so returning to this page fetches fresh
        // data.
        if (isVisible) {
            //加载详情
            loadDetail();
        }
    }

    /**
     * 获取任务详情
     */
    private void loadDetail() {
        // Derives a Retrofit instance from the shared client with the question base URL, then
        // requests the task detail with the current token, sid and taskId; the result arrives in
        // the callback below.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<TaskSystemDetailBean>(getActivity(), new ResultCallback<TaskSystemDetailBean>() {
                    @Override
                    public void onNext(TaskSystemDetailBean data) {
                        onDetailLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows its message; whatever detail was already on screen
                        // stays.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    /**
                     * 获取详情成功
                     */
                    private void onDetailLoaded(TaskSystemDetailBean data) {
                        showDetail(data);
                    }
                }));
    }

    @OnClick({R.id.tv_confirm_total_progress})
    public void onViewClicked() {
        // Trimmed before parsing: " 85 " becomes 85 and is submitted, "abc" fails parsing and
        // shows the 0-100 toast, "150" fails the range check, and an empty box returns without any
        // message.
        String progressStr = etTotalProgress.getText().toString().trim();
        if (TextUtils.isEmpty(progressStr)) {
            return;
        }
        // This local shadows the progress field, which changes only after the server accepts the
        // update.
        int progress;
        try {
            progress = Integer.parseInt(progressStr);
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "进度取值0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        //校验进度
        if (progress < 0 || progress > 100) {
            Toast.makeText(getContext(), "进度取值0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        commitProgress(progress);
    }

    /**
     * 展示详情
     */
    private void showDetail(TaskSystemDetailBean data) {
        if (data == null) {
            return;
        }
        // A null end time clears the deadline text rather than leaving an earlier value.
        if (data.endTime != null) {
            tvTotalDeadline.setText("截止日:" + data.endTime);
        } else {
            tvTotalDeadline.setText("");
        }
        // The field, seek bar and text box are all set from the same server value, so they agree
        // after a load.
        progress = data.progress;
        sbTotalProgress.setProgress(data.progress);
        etTotalProgress.setText(String.valueOf(data.progress));
        // Cleared before refilling, so a detail without children shows an empty list rather than
        // the previous rows.
        childrenProgressList.clear();
        if (data.childrenProgress != null) {
            childrenProgressList.addAll(data.childrenProgress);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 修改任务进度
     */
    private void commitProgress(int progress) {
        // The server takes a JSON array of updates; here it always holds one entry for this task.
        List<UpdateTaskProgressBean> updateTaskProgressBeans = new ArrayList<>();
        updateTaskProgressBeans.add(new UpdateTaskProgressBean(taskId, progress));
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateTaskProcess(Constants.getToken(), Constants.getSid(), GsonUtils.toJson(updateTaskProgressBeans))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        onCommitted(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Puts the seek bar back to the last accepted value.
                        sbTotalProgress.setProgress(ScheduleSubmittedFragment.this.progress);
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    /**
                     * 修改进度成功
                     */
                    private void onCommitted(NoDataBean data) {
                        // The unqualified progress is the submitted parameter; on success it
                        // becomes the accepted value held in the field.
                        ScheduleSubmittedFragment.this.progress = progress;
                        sbTotalProgress.setProgress(ScheduleSubmittedFragment.this.progress);
                        // Tells event bus subscribers about the change, passing a fixed first
                        // value of 100 and the new progress.
                        CommitProgressSuccessBean commitProgressSuccessBean = new CommitProgressSuccessBean(100, progress);
                        EventBusHelper.getInstance().post(commitProgressSuccessBean);
                        Toast.makeText(MyApplication.getmContext(), "修改进度成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

}
