/*
 * Shows a form for cancelling one task: a cancel time chosen in a date-time picker and a written
 * reason, which are sent to the server, and the host activity closes on success. initView reads
 * the task id and a status from the arguments and locks the form for statuses 4 and 5. initData
 * loads the task detail, and if the server reports the task as already cancelled it fills in the
 * stored time and reason and locks the form the same way. The picker built in initListener writes
 * both the shown time text and cancelTimeMillis, and submitCancel validates those before sending.
 * Clicks arrive through the binding class, which routes both clickable views to click.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class TaskCancelFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.et_reason)
    VoiceEditText etReason;
    @BindView(R.id.ll_cancel_time)
    LinearLayout llCancelTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private TimePickerView timePicker;
    /**
     * Epoch milliseconds of the last time the picker accepted. It stays 0 until the picker accepts
     * a time, and a time filled in from the server detail does not change it.
     */
    private long cancelTimeMillis;
    private String taskId;
    /**
     * 任务完成状态
     */
    private int taskStatus;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_cancel;
    }

    @Override
    public void initView(View view) {
        // Without arguments, taskId stays null and taskStatus stays 0, so the form remains
        // editable.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            taskStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }

        // Status 4 or 5 locks the form before any detail arrives: the time row no longer takes
        // clicks, the reason cannot be edited, and the submit button is hidden.
        if (taskStatus == 4 || taskStatus == 5) {
            llCancelTime.setClickable(false);
            etReason.setEnabled(false);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // The picker exists only after initListener has run, and click uses it, so a click must
        // not come before this point. The type flags show year, month, day, hour and minute, but
        // not seconds, which matches the "yyyy-MM-dd HH:mm" text format.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the view passed to show(), and click only ever passes tvCancelTime, so this
                // is the only case handled.
                switch (v.getId()) {
                    case R.id.tv_cancel_time:
                        // A pick even one minute after the current time shows the toast and leaves
                        // both the text and cancelTimeMillis at their previous values.
                        if (System.currentTimeMillis() < date.getTime()) {
                            Toast.makeText(getContext(), "取消时间不能大于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            cancelTimeMillis = date.getTime();
                            // The text uses the same pattern that click parses to reopen the
                            // picker and that submitCancel sends as the cancel time.
                            tvCancelTime.setText(format.format(date));
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // Builds a copy of the shared Retrofit client with the base URL from UrlUtil. The
        // ProgressSubscriber is bound to the activity, and onNext expects a TaskSystemDetailBean.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskSystemDetail(Constants.getToken(), Constants.getUserId(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDetail((TaskSystemDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(TaskSystemDetailBean bean) {
        if (bean != null) {
            // Here the server's time string is shown as it is, and cancelTimeMillis is left
            // unchanged. The form is then locked exactly as it is for statuses 4 and 5.
            if (bean.cancel != null && bean.cancel.isCancel == 1) {//已经取消
                tvCancelTime.setText(bean.cancel.cancelTime);
                etReason.setText(bean.cancel.cancelRemark);

                llCancelTime.setClickable(false);
                etReason.setEnabled(false);
                tvCancel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_cancel_time, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_time:
                hideKeyboard(etReason);
                // The picker opens at the current time when no time is shown yet. Otherwise it
                // opens at the shown time, parsed back with the same pattern used to display it.
                Calendar cancelCalendar = Calendar.getInstance();
                String timeStr = tvCancelTime.getText().toString().trim();
                if (!TextUtils.isEmpty(timeStr)) {
                    cancelCalendar.setTime(DateUtil.string2date(timeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(cancelCalendar);
                // Passing tvCancelTime makes it the v that onTimeSelect receives, which is what
                // its switch checks.
                timePicker.show(tvCancelTime);
                break;
            case R.id.tv_cancel:
                submitCancel();
                break;
        }
    }

    /**
     * The checks run in order: a time must be shown, cancelTimeMillis must not be in the future,
     * and the reason must not be blank. The first check that fails shows a toast and stops. The
     * request sends the shown time text rather than the millisecond value, together with a fixed 1
     * as the last argument.
     */
    private void submitCancel() {
        String timeStr = tvCancelTime.getText().toString().trim();
        if (TextUtils.isEmpty(timeStr)) {
            Toast.makeText(getContext(), "请选择取消时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (System.currentTimeMillis() < cancelTimeMillis) {
            Toast.makeText(getContext(), "取消时间不能大于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            Toast.makeText(getContext(), "请填写取消原因", Toast.LENGTH_SHORT).show();
            return;
        }

        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .cancelTask(Constants.getToken(), Constants.getUserId(), taskId, reason, timeStr, 1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSubmitSuccess((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * getActivity is null once the fragment is detached, and in that case only the toast is shown.
     */
    private void onSubmitSuccess(NoDataBean bean) {
        Toast.makeText(MyApplication.getmContext(), "取消任务成功", Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // The keyboard is closed before the picker opens so the reason field's input is not left
        // showing over it. Flag 0 means no special hide options are used.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
