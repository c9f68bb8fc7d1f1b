/*
 * Lets the user choose an end time for the meeting given by the "id" extra and sends it to the
 * server. initListener builds a date-and-time picker that writes the chosen time as text into
 * tvEndTime, and that text is the only place the choice is kept: tapping the row parses it back to
 * preset the picker, and confirming reads it for the request. After a successful request the
 * screen sets RESULT_OK and closes.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class MeetSystemSetEndTimeActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Built in initListener and reused on every tap of the time row, so it has to exist before
     * that row is tapped.
     */
    private TimePickerView timePicker;
    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_set_end_time;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        tvTitle.setText("会议结束");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // One picker serves the screen; the view passed to show() comes back as v in onTimeSelect.
        timePicker = new TimePickerBuilder(MeetSystemSetEndTimeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtil.getCurrentDateYMRHM(date);
                // Only a selection shown for tvEndTime updates it, and a null formatted time
                // leaves the previous text in place.
                if (v.getId() == R.id.tv_end_time) {
                    if (time != null) {
                        tvEndTime.setText(time);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @OnClick({R.id.iv_back, R.id.ll_end_time, R.id.tv_confirm_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_end_time:
                // Defaults to now; if a time is already shown it is parsed as "yyyy-MM-dd HH:mm",
                // so the picker reopens at the last choice.
                Calendar selectedDate = Calendar.getInstance();
                String dateStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(dateStr)) {
                    selectedDate.setTime(DateUtil.string2date(dateStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDate);
                // Passing tvEndTime here is what makes the id check in onTimeSelect match.
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_confirm_end:
                submitEndTime();
                break;
        }
    }

    private void submitEndTime() {
        String time = tvEndTime.getText().toString().trim();
        // With no time chosen only a toast appears and no request is sent.
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the getMeetingUrl base URL and sends the time exactly as shown in tvEndTime, along
        // with token, user id and meeting id.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build().create(PartyApiService.class)
                .setMeetingEndTime(Constants.getToken(), Constants.getUid(), id, time)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "结束成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // end time was saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the chosen time, so the user can
                        // confirm again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
