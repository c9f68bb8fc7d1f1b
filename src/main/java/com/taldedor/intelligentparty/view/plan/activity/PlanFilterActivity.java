/*
 * Edits a plan search filter: a name text and a start/end time range. An optional PlanFilterBean
 * from the intent fills the fields. Both time fields share one picker, and onTimeSelect tells them
 * apart by the view passed to show(). It rejects a start later than the end or an end earlier than
 * the start. Submitting requires both times or neither, then posts the bean on the default
 * EventBus and finishes.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.plan.bean.PlanFilterBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.EventBusHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class PlanFilterActivity extends BaseActivity2 implements OnTimeSelectListener {
    /**
     * Request code passed to startActivityForResult by start().
     */
    public static final int INTENT_REQUEST_CODE = 291;
    public static final String KEY_BEAN = "bean";
    /**
     * The same pattern is used to show, parse and compare times, so stored values carry minute
     * precision, e.g. "2024-03-05 14:30".
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    private TimePickerView timePicker;
    private PlanFilterBean filterBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_name)
    VoiceEditText etName;

    /**
     * The bean extra is added only when non-null, so initView then finds no extra and leaves the
     * fields blank.
     */
    public static void start(Activity activity, PlanFilterBean filterBean) {
        Intent intent = new Intent(activity, PlanFilterActivity.class);
        if (filterBean != null) {
            intent.putExtra(KEY_BEAN, filterBean);
        }
        activity.startActivityForResult(intent, INTENT_REQUEST_CODE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_plan_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("计划筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("清空");

        // year, month, day, hour and minute, no seconds
        timePicker = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, true, true, true, false}).build();

        // The bean is cast without a type check, so it must be a PlanFilterBean if present; it is
        // null when start() was given null.
        filterBean = (PlanFilterBean) getIntent().getSerializableExtra(KEY_BEAN);
        if (filterBean != null) {
            String name = filterBean.message;
            String startTime = filterBean.startTime;
            String endTime = filterBean.endTime;
            // Each field is filled only when its value is non-null, so an absent value leaves the
            // layout's default text.
            if (name != null) {
                etName.setText(name);
            }
            if (startTime != null) {
                tvStartTime.setText(startTime);
            }
            if (endTime != null) {
                tvEndTime.setText(endTime);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The "清空" action clears the three inputs but leaves filterBean as it is, so the next
            // submit overwrites its fields with the blanks.
            case R.id.tv_commit:
                tvStartTime.setText("");
                tvEndTime.setText("");
                etName.setText("");
                break;
            case R.id.tv_start_time:
                // The picker opens at the current time when the field is empty, otherwise at the
                // time already shown in it.
                Calendar startTimeTime = Calendar.getInstance();
                String startTime = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    Date time = DateUtil.string2date(startTime, DATE_FORMAT);
                    startTimeTime.setTime(time);
                }
                timePicker.setDate(startTimeTime);
                // Passing the clicked view to show() is what lets onTimeSelect know which field
                // the chosen time belongs to.
                timePicker.show(view);
                break;
            case R.id.tv_end_time:
                Calendar endTimeTime = Calendar.getInstance();
                String endTime = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTime)) {
                    Date time = DateUtil.string2date(endTime, DATE_FORMAT);
                    endTimeTime.setTime(time);
                }
                timePicker.setDate(endTimeTime);
                timePicker.show(view);
                break;
            case R.id.tv_submit:
                String message = etName.getText().toString().trim();
                String start = tvStartTime.getText().toString().trim();
                String end = tvEndTime.getText().toString().trim();
                // Allows both times filled or both empty. For example start "2024-03-05 14:30"
                // with end "" is rejected with a toast, and the bean is left unchanged.
                if ((TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) || (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end))) {
                    ToastUtils.show(this, "开始时间和结束时间必须同时选择");
                    return;
                }
                // A new bean is created only when none came in the intent; otherwise the incoming
                // bean is updated in place.
                if (filterBean == null) {
                    filterBean = new PlanFilterBean();
                }
                filterBean.message = message;
                filterBean.startTime = start;
                filterBean.endTime = end;
                // The filter goes back to the caller through EventBus, not through a result
                // intent, so the caller must be registered for PlanFilterBean events.
                EventBus.getDefault().post(filterBean);
                finish();
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The formatter uses the default locale and time zone, which matches the text that
        // DateUtil.dateToString writes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        switch (v.getId()) {
            case R.id.tv_start_time:
                try {
                    // Formatting and then parsing drops seconds and milliseconds. For example
                    // 14:30:45.123 becomes 14:30:00.000, so it compares with the minute-precision
                    // text in the other field.
                    long startClick = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
                    // Despite its name, this variable holds the end field's text. With no end set,
                    // any start is accepted.
                    String startTime = tvEndTime.getText().toString().trim();
                    if (TextUtils.isEmpty(startTime)) {
                        tvStartTime.setText(DateUtil.dateToString(date, DATE_FORMAT));
                        return;
                    }
                    long startTimeTime = DateUtil.string2date(startTime, DATE_FORMAT).getTime();
                    // An equal start and end pass this check; only a start strictly after the end
                    // is refused.
                    if (startClick > startTimeTime) {
                        Toast.makeText(this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                    } else {
                        tvStartTime.setText(DateUtil.dateToString(date, DATE_FORMAT));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                try {
                    // Holds the start field's text. With no start set, any end is accepted without
                    // being compared.
                    String endTime = tvStartTime.getText().toString().trim();
                    if (TextUtils.isEmpty(endTime)) {
                        tvEndTime.setText(DateUtil.dateToString(date, DATE_FORMAT));
                        return;
                    }
                    long endClick = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
                    long endTimeTime = DateUtil.string2date(endTime, DATE_FORMAT).getTime();
                    // The start time is compared with the picked end time, which is truncated to
                    // the minute. An end equal to the start is accepted, and an end before it
                    // shows a toast and leaves the field unchanged.
                    if (endTimeTime > endClick) {
                        Toast.makeText(this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        tvEndTime.setText(DateUtil.dateToString(date, DATE_FORMAT));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
