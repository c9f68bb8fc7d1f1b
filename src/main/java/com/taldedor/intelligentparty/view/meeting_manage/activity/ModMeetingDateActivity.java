/*
 * Edits the start time of one meeting. initView reads the current time and meeting id from the
 * intent and shows the time; tapping the row opens a lazily built date-time picker whose choice
 * replaces startTime; tapping the confirm text sends startTime with the meeting id to the meeting
 * service. On success it shows a toast, returns RESULT_OK and closes, while a failure only shows
 * the error message.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

public class ModMeetingDateActivity extends BaseActivity2 {
    public static final int REQUEST_CODE_FILE = 200;

    /**
     * Starts as the intent's "startTime" extra and is replaced by each picker selection; this
     * value, possibly still null, is what the confirm button sends.
     */
    private String startTime;
    private TimePickerView timePicker;
    private SimpleDateFormat dateFormat;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_column_name)
    TextView tv_time;
    private String meetingId;

    @Override
    public int getLayout() {
        return R.layout.activity_mode_meeting_date;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, -1, 0);
        tvTitle.setText("修改会议时间");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        // The meeting id comes from the "meeting_id" extra and is sent unchanged with the update.
        startTime = getIntent().getStringExtra("startTime");
        meetingId = getIntent().getStringExtra("meeting_id");
        if (!TextUtils.isEmpty(startTime)) {
            tv_time.setText(startTime);
        }
        // Created here, before any picker can exist, because the picker callback formats with it;
        // the pattern gives minute precision with no seconds.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.ll_column, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                // The picker is built on the first tap and reused afterwards, so it keeps its last
                // state between openings.
                if (timePicker == null) {
                    // The type flags enable year, month, day, hour and minute and hide seconds,
                    // matching the date pattern.
                    timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            startTime = dateFormat.format(date);
                            tv_time.setText(startTime);
                        }
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .build();
                }
                if (timePicker != null)
                    timePicker.show();
                break;
            case R.id.tv_commit:
                // Sends the current startTime; with no intent value and no pick made, that is
                // null.
                updateMeetingTime(startTime);
                break;
            default:
                break;
        }
    }

    /**
     * 修改会议时间
     */
    private void updateMeetingTime(String startTime) {
        // Token and sid are read from saved preferences, defaulting to empty strings when absent.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // newBuilder copies the shared Retrofit setup but points it at the meeting base URL, so
        // only this call uses that address.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .modMeetingTime(token, sid, meetingId, startTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the update call emits a NoDataBean; only the toast,
                        // result and finish below follow from a success.
                        handleSuccess((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ModMeetingDateActivity.this, e.getMessage());
                    }

                    public void handleSuccess(NoDataBean t) {
                        ToastUtils.show(ModMeetingDateActivity.this, "会议时间已修改");
                        // RESULT_OK tells the caller to refresh its meeting time.
                        ModMeetingDateActivity.this.setResult(RESULT_OK);
                        ModMeetingDateActivity.this.finish();
                    }
                }));
    }
}
