/*
 * Shows and edits a per-task work memo. The fragment arguments supply a task id and a status, and
 * the status can make the memo read-only. On data load the memo is fetched from the server and
 * written into the text field. The save button posts the trimmed field text back for the same
 * task. Both requests build a Retrofit service against the question URL, pass the stored token and
 * user id, and show any failure as a toast of the error message.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskWorkMemoBean;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TaskWorkMemoFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String taskId;
    /**
     * Defaults to 0 when there are no arguments, which leaves the memo editable and the save
     * button shown.
     */
    private int noViewCompleteStatus;

    @Override
    public void initView(View rootView) {
        // Both values are read only when arguments exist. A missing "id" key leaves taskId null,
        // and a missing status key gives 0.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            noViewCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }

        // Statuses 4 and 5 make the memo read-only
        if (noViewCompleteStatus == 4 || noViewCompleteStatus == 5) {
            etMemo.setEnabled(false);
            // Hiding the button also removes the only route to submitMemo, so a read-only memo
            // cannot be saved from this screen.
            tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        loadMemo();
    }

    @Override
    public void initListener() {

    }

    /**
     * Receives the clicks wired by the generated binding; only the save button is routed here.
     */
    @OnClick({R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                submitMemo();
                break;
        }
    }

    private void submitMemo() {
        // The trimmed text is sent as it is, so a blank field saves an empty memo rather than
        // skipping the request.
        String content = etMemo.getText().toString().trim();

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .saveTaskWorkMemo(Constants.getToken(), Constants.getUserId(), taskId, content)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The result is cast to NoDataBean but its contents are never read; only
                        // the success toast is shown.
                        onSaveSucceeded((NoDataBean) result);
                    }

                    public void onSaveSucceeded(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadMemo() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getTaskWorkMemo(Constants.getToken(), Constants.getUserId(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The result is cast to TaskWorkMemoBean before display, so a result of
                        // any other type fails at this cast.
                        onMemoLoaded((TaskWorkMemoBean) result);
                    }

                    public void onMemoLoaded(TaskWorkMemoBean taskWorkMemoBean) {
                        showMemo(taskWorkMemoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMemo(TaskWorkMemoBean taskWorkMemoBean) {
        // A null bean or a null taskMessage leaves the field as it is. The message is shown as
        // plain text, exactly as it was saved.
        if (taskWorkMemoBean != null && taskWorkMemoBean.taskMessage != null) {
            etMemo.setText(taskWorkMemoBean.taskMessage);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_work_memo;
    }

}
