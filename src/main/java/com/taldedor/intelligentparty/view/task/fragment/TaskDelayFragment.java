/*
 * Lets the user ask for a task's deadline to be pushed back. The task id and a status code arrive
 * as fragment arguments, and initData fetches the task detail to prefill the form and learn the
 * task's end time. A date-time picker and a reason field then feed a submit request. The picker
 * callback and submitDelay share endTime and delayMillis, so the detail must have loaded before a
 * pick is accepted, and a pick must have been made before a submission passes. Status 4 or 5 turns
 * the form read-only.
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

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TaskDelayFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_delay_time)
    TextView tvDelayTime;
    @BindView(R.id.et_reason)
    VoiceEditText etReason;
    @BindView(R.id.ll_delay_time)
    LinearLayout llDelayTime;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    /**
     * Null until initListener builds it; click relies on that having happened before the time row
     * is tapped.
     */
    private TimePickerView timePicker;
    /**
     * Read from the arguments; it stays 0 when none were given, which leaves the form editable.
     */
    private int completeStatus;
    private String taskId;
    /**
     * The task's due time as text, set by bindDetail from the detail response; the picker compares
     * picked times with it using the same "yyyy-MM-dd HH:mm" pattern.
     */
    private String endTime;
    /**
     * Epoch milliseconds of the last accepted pick, or 0 before any pick; only the picker callback
     * sets it.
     */
    private long delayMillis;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_delay;
    }

    @Override
    public void initView(View view) {
        // Without arguments taskId stays null and completeStatus stays 0.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            completeStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        // For status codes 4 and 5 the reason can't be edited, the time row is made non-clickable
        // and the submit button is hidden.
        if (completeStatus == 4 || completeStatus == 5) {
            etReason.setEnabled(false);
            llDelayTime.setClickable(false);
            tvDelay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // A pick is kept only if it is later than now and later than endTime. For example, a pick
        // one hour before endTime is rejected with the not-earlier-than-due toast, while one an
        // hour after it is stored in delayMillis and shown in tvDelayTime. The type flags show
        // year, month, day, hour and minute but no seconds, matching the format written to the
        // field.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the view passed to show(), and click only ever passes tvDelayTime.
                if (v.getId() == R.id.tv_delay_time) {
                    if (System.currentTimeMillis() > date.getTime()) {
                        Toast.makeText(getContext(), "延期时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Until bindDetail has set endTime, a pick later than now is dropped with
                        // no message.
                        if (endTime != null) {
                            Date overDate = DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm");
                            // A due time that doesn't parse also falls into the rejecting branch.
                            if (overDate != null && date.getTime() > overDate.getTime()) {
                                delayMillis = date.getTime();
                                tvDelayTime.setText(sdf.format(date));
                            } else {
                                Toast.makeText(getContext(), "延期时间不能小于到期日", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        // Fetches the detail that supplies endTime and any delay already recorded.
        requestDetail();
    }

    @OnClick({R.id.ll_delay_time, R.id.tv_delay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_delay_time:
                // Hides the keyboard raised by the reason field so it doesn't cover the picker.
                hideKeyboard(etReason);
                Calendar c = Calendar.getInstance();
                // The picker opens on the time already shown, parsed with the pattern it was
                // written with, or on the current time when the field is empty.
                String oldTime = tvDelayTime.getText().toString().trim();
                if (!TextUtils.isEmpty(oldTime)) {
                    Date endDate = DateUtil.string2date(oldTime, "yyyy-MM-dd HH:mm");
                    c.setTime(endDate);
                }
                timePicker.setDate(c);
                timePicker.show(tvDelayTime);
                break;
            case R.id.tv_delay:
                submitDelay();
                break;
        }
    }

    /**
     * 获取详情
     */
    private void requestDetail() {
        // A Retrofit copy with its base URL switched to UrlUtil.getQuestionUrl() is built for each
        // call; newBuilder carries over the shared client's other settings.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        apiService.getTaskDetail2(
                Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber<TaskSystemDetailBean>(getActivity(), new ResultCallback<TaskSystemDetailBean>() {
            @Override
            public void onNext(TaskSystemDetailBean taskSystemDetailBean) {
                bindDetail(taskSystemDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * endTime is overwritten even when the response has none. An existing delay time and reason
     * prefill the form so earlier values show.
     */
    private void bindDetail(TaskSystemDetailBean bean) {
        endTime = bean.endTime;
        if (bean.delay != null) {
            if (bean.delay.delayTime != null && !TextUtils.isEmpty(bean.delay.delayTime)) {
                tvDelayTime.setText(bean.delay.delayTime);
            }
            if (bean.delay.delayRemark != null) {
                etReason.setText(bean.delay.delayRemark);
            }
        }
    }

    /**
     * 提交延期
     */
    private void submitDelay() {
        // The shown time text is what gets sent, not delayMillis. The checks run in order and stop
        // at the first failure, each with its own toast.
        String tag = tvDelayTime.getText().toString().trim();
        if (TextUtils.isEmpty(tag)) {
            Toast.makeText(getContext(), "请选择延期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Because only the picker sets delayMillis, this check passes only after a pick made in
        // this screen that is still ahead of the clock.
        if (System.currentTimeMillis() > delayMillis) {
            Toast.makeText(getContext(), "延期时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String delayRemark = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(delayRemark)) {
            Toast.makeText(getContext(), "请填写延期原因", Toast.LENGTH_SHORT).show();
            return;
        }
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Sends the token, sid, task id, reason, shown time text and the fixed value 2. On success
        // only a toast appears, and the form keeps its contents.
        apiService.cancelTaskDelay(
                Constants.getToken(), Constants.getSid(), taskId, delayRemark, tag, 2)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean noDataBean) {
                onDelaySuccess(noDataBean);
            }

            public void onDelaySuccess(NoDataBean noDataBean) {
                Toast.makeText(MyApplication.getmContext(), "延期成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Uses the given view's window token; with flag 0 the keyboard is hidden however it was
     * opened.
     */
    private void hideKeyboard(View set) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(set.getWindowToken(), 0);
    }
}
