/*
 * Lets the user pick a new start time for one meeting and send it to the server. initView reads
 * the "startTime" and "meeting_id" extras, shows the current time and sets up the formatter.
 * Tapping the column row opens a date-time picker, and its selection overwrites startTime and the
 * label. Tapping commit sends the token, sid, meeting id and startTime through
 * modifyMeetStartTime. On success the screen returns RESULT_OK and closes. On failure it shows the
 * error message.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 修改党课开始时间
 */
public class ModMeetingDateActivity extends BaseActivity2 {

    public static final int REQUEST_CODE_FILE = 200;
    @BindView(R.id.tv_column_name)
    TextView tv_time;
    /**
     * 开始时间
     */
    private String startTime;

    /**
     * The meeting id comes from the "meeting_id" extra and is sent unchanged with the update. It
     * is null if the caller passed no such extra.
     */
    private String meetingId;

    /**
     * The formatter is created in initView, and the picker callback depends on it. initView must
     * therefore run before any time is picked.
     */
    private SimpleDateFormat dateFormat;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private TimePickerView timePicker;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("修改党课时间");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        // If the extra is missing or empty, the label keeps its layout text. startTime stays null
        // until a time is picked, and commit sends that value as it is.
        startTime = getIntent().getStringExtra("startTime");
        meetingId = getIntent().getStringExtra("meeting_id");
        if (!TextUtils.isEmpty(startTime)) {
            tv_time.setText(startTime);
        }
        // The "yyyy-MM-dd HH:mm" pattern keeps minutes and drops seconds. This matches the picker,
        // which hides its seconds column.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ll_column, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                // The picker is built once on first tap and then reused, so reopening it does not
                // rebuild the wheels.
                if (timePicker == null) {
                    timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The field startTime is overwritten, not a local variable, so a later
                            // commit sends the latest choice.
                            startTime = dateFormat.format(date);
                            tv_time.setText(startTime);
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false}).build();
                }
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.tv_commit:
                // Commit passes the current field value, which is either the extra received at
                // start or the last picked time.
                updateMeetingTime(startTime);
                break;
        }
    }

    /**
     * A builder is derived from the shared Retrofit client on each call, so only this request goes
     * to the meeting base URL.
     */
    private void updateMeetingTime(String startTime) {
        PartyApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class);
        // Missing preferences give empty strings, which are still sent as the token and sid.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        service.modifyMeetStartTime(token, sid, meetingId, startTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to NoDataBean. A response of another type would raise
                        // ClassCastException here.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean bean) {
                        ToastUtils.show(ModMeetingDateActivity.this, "党课时间已修改");
                        // RESULT_OK lets the activity that started this screen know that the time
                        // was changed.
                        ModMeetingDateActivity.this.setResult(RESULT_OK);
                        ModMeetingDateActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the exception's message, which can be null for some
                        // errors.
                        ToastUtils.show(ModMeetingDateActivity.this, e.getMessage());
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mode_meeting_date;
    }
}
