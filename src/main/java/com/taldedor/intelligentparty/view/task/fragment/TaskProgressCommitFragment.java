/*
 * Lets the user review and submit a task's progress: the overall percentage, the milestones with a
 * count of completed ones, and the progress of child tasks. On each resume it loads the
 * milestones, but only when there is a task id, and it loads the task detail. Each response
 * refills its list in place and notifies the matching adapter. Batch completion is a two-tap
 * toggle held in batchMode: the first tap puts the adapter in select mode, and the second sends
 * the selected ids and reloads. A confirmed percentage is sent to the server. On success,
 * totalProgress and the bar are updated and an event is posted.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskMilestoneCompleteAdapter;
import com.taldedor.intelligentparty.view.task.adapter.TaskProgressCommitAdapter;
import com.taldedor.intelligentparty.view.task.bean.CommitProgressSuccessBean;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.taldedor.intelligentparty.view.task.bean.UpdateTaskProgressBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 提交进度
 */
public class TaskProgressCommitFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.sb_total_progress)
    SeekBar sbTotalProgress;
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;
    @BindView(R.id.tv_batch_complete)
    TextView tvBatchComplete;
    @BindView(R.id.rv_milestone)
    RecyclerView rvMilestone;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_total_progress)
    EditText etTotalProgress;
    @BindView(R.id.tv_total_deadline)
    TextView tvTotalDeadline;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_batch_complete)
    ImageView ivBatchComplete;

    private TaskProgressCommitAdapter progressAdapter;

    private List<TaskSystemDetailBean.ChildrenTaskProgress> childProgressList;
    private List<TaskMilestoneBean.Milestone> milestoneList;

    private TaskMilestoneCompleteAdapter milestoneAdapter;
    private String taskId;
    private int completeStatus;
    /**
     * While false, the next tap on the batch label enters select mode; while true, the next tap
     * submits the selection.
     */
    private boolean batchMode = false;//是否可批量完成里程碑
    private String jumpType;//跳入来源
    /**
     * The last value loaded with the detail or confirmed by a successful commit; a failed commit
     * puts the bar back to it.
     */
    private int totalProgress;//总进度

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_progress_commit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View mView) {
        if(getArguments() != null){
            taskId = getArguments().getString("id");
            jumpType = getArguments().getString("jumpType");
            completeStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        childProgressList = new ArrayList<>();
        progressAdapter = new TaskProgressCommitAdapter(getContext(), childProgressList);
        rvList.setAdapter(progressAdapter);
        // Disabled so the bar only displays progress; the value is entered through
        // etTotalProgress.
        sbTotalProgress.setEnabled(false);

        rvMilestone.setLayoutManager(new LinearLayoutManager(getContext()));
        milestoneList = new ArrayList<>();
        // jumpType and completeStatus are passed straight to the milestone adapter.
        milestoneAdapter = new TaskMilestoneCompleteAdapter(getContext(), milestoneList ,jumpType,completeStatus);
        rvMilestone.setAdapter(milestoneAdapter);
        // OR-ing in the underline flag keeps whatever flags the paint already had.
        tvCancel.getPaint().setFlags(tvCancel.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvBatchComplete.getPaint().setFlags(tvBatchComplete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // For status 4 or 5, the batch label is set not clickable.
        if(completeStatus == 4 || completeStatus == 5){
            tvBatchComplete.setClickable(false);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentResume() {
        // Milestones are loaded only when there is a task id, but the detail request is sent even
        // when it is null.
        if(taskId != null){
            loadMilestones();
        }
        loadDetail();
    }

    /**
     * 获取里程碑列表
     */
    private void loadMilestones(){
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskMilepostByTaskId(Constants.getToken(),Constants.getSid(),taskId)
                .compose(new SchedulerTransformer<TaskMilestoneBean>())
                .subscribe(new ProgressSubscriber<TaskMilestoneBean>(getActivity(), new ResultCallback<TaskMilestoneBean>() {
                    @Override
                    public void onNext(TaskMilestoneBean milestoneBean) {
                        showMilestones(milestoneBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMilestones(TaskMilestoneBean bean) {
        // A null response leaves the previous list and count unchanged.
        if(bean == null) return;
        milestoneList.clear();
        List<TaskMilestoneBean.Milestone> list = bean.getList();
        if(list != null && list.size() > 0){
            milestoneList.addAll(list);
        }
        milestoneAdapter.notifyDataSetChanged();
        // A milestone counts as complete when its status is 1; for example, statuses 1, 0, 1 give
        // the label 2/3.
        int completeNum = 0;
        for(int i = 0;i < milestoneList.size();i++){
            if(milestoneList.get(i).getStatus() == 1){
                completeNum ++;
            }
        }
        tvCompleteNum.setText(MessageFormat.format("{0}/{1}", completeNum, milestoneList.size()));
    }

    @OnClick({R.id.tv_batch_complete, R.id.tv_cancel, R.id.tv_confirm_total_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_complete:
                //批量完成
                if(batchMode){
                    batchMode = false;
                    tvCancel.setVisibility(View.GONE);
                    ivBatchComplete.setVisibility(View.VISIBLE);
                    batchCompleteMilestones();
                } else {
                    // First tap: show the cancel link, hide the icon, and switch the adapter to
                    // select mode and redraw it.
                    batchMode = true;
                    tvCancel.setVisibility(View.VISIBLE);
                    ivBatchComplete.setVisibility(View.GONE);
                    milestoneAdapter.setSelectMode(true);
                    milestoneAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel:
                //取消批量完成
                batchMode = false;
                tvCancel.setVisibility(View.GONE);
                milestoneAdapter.setSelectMode(false);
                milestoneAdapter.notifyDataSetChanged();
                ivBatchComplete.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm_total_progress:
                //确定进度
                String p = etTotalProgress.getText().toString().trim();
                if(TextUtils.isEmpty(p)){
                    return;
                }
                int progress = Integer.parseInt(p);
                // Only 0 to 100 inclusive is sent; for example, 100 is committed, while 101 shows
                // a toast and sends nothing.
                if(progress < 0 || progress > 100){
                    Toast.makeText(getContext(),"进度取值0-100",Toast.LENGTH_SHORT).show();
                    return;
                }
                commitTotalProgress(progress);
                break;
            default:
                break;
        }
    }

    /**
     * 批量完成里程碑
     */
    private void batchCompleteMilestones() {
        // Ids are taken from each milestone's isLocalSelect flag; if none is selected, the method
        // returns without a request.
        List<String> tmIds = new ArrayList<>();
        for(int i = 0;i< milestoneList.size();i++){
            if(milestoneList.get(i).isLocalSelect()){
                tmIds.add(milestoneList.get(i).getTmId());
            }
        }
        if(tmIds.size() == 0){
            return;
        }
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateMilepostStatus(Constants.getToken(),Constants.getSid(),taskId,GsonUtils.toJson(tmIds),1)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        showBatchResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showBatchResult(NoDataBean bean) {
        Toast.makeText(MyApplication.getmContext(),"批量完成成功", Toast.LENGTH_SHORT).show();
        // Leaving select mode before the reload means the refreshed list is drawn without
        // selection state.
        milestoneAdapter.setSelectMode(false);
        loadMilestones();
    }

    /**
     * 查询任务详情
     */
    private void loadDetail(){
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(),Constants.getSid(),taskId)
                .compose(new SchedulerTransformer<TaskSystemDetailBean>())
                .subscribe(new ProgressSubscriber<TaskSystemDetailBean>(getActivity(), new ResultCallback<TaskSystemDetailBean>() {
                    @Override
                    public void onNext(TaskSystemDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(TaskSystemDetailBean bean) {
        if(bean == null) return;
        // A missing end time clears the label rather than keeping the text from an earlier load.
        if(bean.endTime != null){
            tvTotalDeadline.setText("截止日:"+bean.endTime);
        } else {
            tvTotalDeadline.setText("");
        }
        // One value sets totalProgress, the bar and the edit box, so all three agree after each
        // load.
        totalProgress = bean.progress;
        sbTotalProgress.setProgress(bean.progress);
        etTotalProgress.setText(String.valueOf(bean.progress));


        // Child progress is refilled in place; a null childrenProgress leaves the list empty.
        childProgressList.clear();
        if(bean.childrenProgress != null){
            childProgressList.addAll(bean.childrenProgress);
        }
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * 提交进度
     */
    private void commitTotalProgress(final int progress) {
        // The request body is a JSON array that holds one entry for this task.
        List<UpdateTaskProgressBean> list = new ArrayList<>();
        list.add(new UpdateTaskProgressBean(taskId,progress));
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateTaskProcess(Constants.getToken(),Constants.getSid(),GsonUtils.toJson(list))
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        showCommitResult(bean, progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the bar returns to the last confirmed value while the edit
                        // box keeps the typed text.
                        sbTotalProgress.setProgress(totalProgress);
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showCommitResult(NoDataBean bean, int progress) {
        // The submitted value becomes the baseline that later failures reset the bar to.
        totalProgress = progress;
        sbTotalProgress.setProgress(totalProgress);
        // The event carries the fixed value 100 and the submitted progress and is posted through
        // EventBusHelper for any subscribers.
        CommitProgressSuccessBean eventBus = new CommitProgressSuccessBean(100,progress);
        EventBusHelper.getInstance().post(eventBus);
        Toast.makeText(MyApplication.getmContext(),"修改进度成功", Toast.LENGTH_SHORT).show();
    }
}
