/*
 * Form screen for creating or editing an application to travel abroad, with a title, a reason, a
 * departure date and a return date. An "id" extra switches it to edit mode: initData loads that
 * record and fillForm copies its fields in. A single date picker serves both date fields. The view
 * passed to show() tells the callback which field to set, and startTimeMillis and endTimeMillis
 * keep departure from falling after return. submitForm checks that all four inputs are filled,
 * then creates or updates the record. On success it posts PrivateAffairsAbroadNotifyBean(0) on the
 * event bus and closes.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddPrivateAffairsAbroadActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Null means a new application; otherwise it is the id of the record being edited.
     */
    private String recordId;

    @Override
    public void initView() {
        // Sets a white status bar with light-mode (dark) icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        recordId = getIntent().getStringExtra("id");

        tvTitle.setText("发起申请");
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
    }

    /**
     * Built in initListener and shared by both date rows. onViewClicked uses it without a null
     * check.
     */
    private TimePickerView timePicker;

    @Override
    public void initListener() {
        // The callback's View is the one given to show(), so switching on its id routes the picked
        // date to the matching field.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same yyyy-MM-dd pattern is parsed back in onViewClicked and fillForm, so the
                // field text round-trips.
                SimpleDateFormat format_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        // 0 means no start date has been picked or loaded yet, so the check is skipped.
                        // fillForm sets these millis from loaded dates. Equal dates are accepted.
                        if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                            Toast.makeText(AddPrivateAffairsAbroadActivity.this, "出国时间不能大于回国时间", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeMillis = date.getTime();
                            tvEndTime.setText(format_yyyy_MM_dd.format(date));
                        }
                        break;
                    case R.id.tv_start_time:
                        // This mirrors the end-date check. For example, with endTimeMillis 1000 a
                        // pick at 2000 is rejected and the field keeps its old value, while a pick
                        // at exactly 1000 is accepted.
                        if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            Toast.makeText(AddPrivateAffairsAbroadActivity.this, "出国时间不能大于回国时间", Toast.LENGTH_SHORT).show();
                        } else {
                            startTimeMillis = date.getTime();
                            tvStartTime.setText(format_yyyy_MM_dd.format(date));
                        }
                        break;
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    public void initData() {
        // Only edit mode loads an existing record; a new form starts empty.
        if (recordId != null) {
            loadRecord();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                // Both inputs are hidden because either may hold the keyboard when the picker
                // opens.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                // The picker opens on today's date unless the field already shows a date, which is
                // parsed back with the display pattern.
                Calendar startDate = Calendar.getInstance();
                String startDateS = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startDateS)) {
                    startDate.setTime(DateUtil.string2date(startDateS, "yyyy-MM-dd"));
                }
                timePicker.setDate(startDate);
                // Passing tvStartTime makes the picker callback take the start-time branch.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar endDate = Calendar.getInstance();
                String endStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endStr)) {
                    endDate.setTime(DateUtil.string2date(endStr, "yyyy-MM-dd"));
                }
                timePicker.setDate(endDate);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_commit:
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                submitForm();
                break;
        }
    }


    /**
     * Fetches the record by recordId from the Java base URL and hands the result to fillForm.
     * Errors only show a toast.
     */
    private void loadRecord() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getAbroadApplyDetail(recordId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onResult((CertificatesApplyBean.PageDataBean) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onResult(CertificatesApplyBean.PageDataBean bean) {
                        fillForm(bean);
                    }
                }));
    }

    /**
     * Each field is filled only when the record's value is non-null, so missing values leave the
     * form as it is. Each date is formatted to day text and parsed back, so the stored millis
     * match the day shown rather than the raw timestamp.
     */
    private void fillForm(CertificatesApplyBean.PageDataBean data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.reason != null) {
            etContent.setText(data.reason);
        }
        if (data.startTime != null) {
            String ss = DateUtil.dateToString(new Date(data.startTime), "yyyy-MM-dd");
            // A null formatted string skips both the field text and the millis, so they stay
            // consistent with each other.
            if (ss != null) {
                tvStartTime.setText(ss);
                startTimeMillis = DateUtil.string2date(ss, "yyyy-MM-dd").getTime();
            }
        }
        if (data.endTime != null) {
            String ss = DateUtil.dateToString(new Date(data.endTime), "yyyy-MM-dd");
            if (ss != null) {
                tvEndTime.setText(ss);
                endTimeMillis = DateUtil.string2date(ss, "yyyy-MM-dd").getTime();
            }
        }
    }


    /**
     * Checks title, reason, departure and return in that order, and stops at the first empty one
     * with a toast. The dates are sent as the yyyy-MM-dd text shown in the fields, not as the
     * stored millis.
     */
    private void submitForm() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入出国原因", Toast.LENGTH_SHORT).show();
            return;
        }
        String stS = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(stS)) {
            Toast.makeText(this, "请选择出国时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String etS = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(etS)) {
            Toast.makeText(this, "请选择回国时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // No record id means creating a new entry; otherwise the existing record is updated.
        if (recordId == null) {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .releaseAssessment(title, content, stS, etS)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            onResult((Integer) o);
                        }

                        @Override
                        public void onError(Throwable t) {
                            Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onResult(Integer result) {
                            // Posts the notification, shows a toast and closes this screen. The
                            // result value itself is not used.
                            EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(0));
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }));
        } else {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .updateLeaveRegister(recordId, title, content, stS, etS)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            onResult((Integer) o);
                        }

                        @Override
                        public void onError(Throwable t) {
                            Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onResult(Integer result) {
                            // The update branch does the same work as the create branch; only the
                            // order of the toast and the post differs, and both happen before
                            // finish.
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(0));
                            finish();
                        }
                    }));
        }
    }


    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Zero means not yet chosen. These are set by the picker and by fillForm, and are read only by
     * the picker's order checks.
     */
    private long startTimeMillis, endTimeMillis;

    @Override
    public int getLayout() {
        // The layout must contain every id bound in AddPrivateAffairsAbroadActivity_ViewBinding,
        // including the four click targets.
        return R.layout.activity_add_private_affairs_abroad;
    }
}
