/*
 * Lets the user pick a new delay time and enter a reason for one schedule, then posts both to the
 * server. initView reads the stored token and session id and the ScheduleBean passed under the
 * "id" extra, and pre-fills any earlier delay time and cause. initData builds the time picker,
 * whose selection is checked against the schedule's end time before it is written to delay_text.
 * Saving reads both inputs back from the views, rejects empty ones and sends them with delayTask,
 * closing with RESULT_OK only when the server answers status 0.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import rx.Subscriber;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.util.Date;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

public class ScheduleDelayActivity extends BaseActivity {

    public static final int REQUEST_CODE_DELAY=0x543;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;

    @BindView(R.id.rel_delay)
    RelativeLayout rel_delay;
    @BindView(R.id.delay_text)
    TextView delay_text;
    @BindView(R.id.delay_reason)
    EditText delay_reason;

    public Context mContext;
    /**
     * Read in initView from SpUtils under "token" and "sid", with an empty default when unset, and
     * sent with each delay request.
     */
    private String token;
    private String sessionId;
    /**
     * Copied from schedule.id in showSchedule and stays null when no schedule was passed.
     */
    private String scheduleId;

    /**
     * The schedule being delayed; its endTime is the bound that the picker's selection has to
     * exceed.
     */
    ScheduleBean schedule;


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_delay;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData()
    {
        initTimePicker();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext=this;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        tvTitle.setText("延期");
        tv_icon_right_text.setText("保存");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        token= SpUtils.getString(mContext,"token","");
        sessionId=SpUtils.getString(mContext,"sid","");
        // The caller passes the whole ScheduleBean under the key "id", not an id string.
        schedule=(ScheduleBean) getIntent().getSerializableExtra("id");
        showSchedule(schedule);
    }

    private void showSchedule(ScheduleBean schedule)
    {
        if(schedule!=null)
        {
            scheduleId=schedule.id;
            if(!StringUtils2.isEmpty(schedule.delayTime))
            {
                // delayTime is parsed as a long and formatted with dateFormat, the same pattern
                // the picker writes, so a pre-filled value and a newly picked one look alike and
                // are sent in the same form.
                delay_text.setText(DateUtil.transferLongToDate(dateFormat,Long.parseLong(schedule.delayTime)));
            }
            if(!StringUtils2.isEmpty(schedule.delayCause))
            {
                delay_reason.setText(schedule.delayCause);
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void back(View view)
    {
        finish();
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view)
    {
        //保存
        submitDelay();
    }

    @OnClick(R.id.rel_delay)
    public void delay(View view)
    {
        //选择延期时间
        timePicker.show();
    }

    private TimePickerView timePicker;
    /**
     * Minute precision with no seconds; text in this pattern is both shown in delay_text and sent
     * as the delay time.
     */
    String dateFormat="yyyy-MM-dd HH:mm";
    private void initTimePicker() {
        // setType turns on year, month, day, hour and minute and hides seconds, which matches
        // dateFormat.
        timePicker=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // the delay date must be later than the schedule's end
                if(date.getTime()<=schedule.endTime)
                {
                    // The test uses <=, so a pick equal to endTime is rejected too: with endTime
                    // 1000 and a selection at 1000 the toast shows and delay_text keeps its old
                    // text.
                    ToastUtils.show(ScheduleDelayActivity.this,"延期日期需晚于结束日期");
                }else
                {
                    String text= DateUtil.dateToString(date, dateFormat);
                    delay_text.setText(text);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("延期")
                .setSubCalSize(16)
                .setTitleSize(19)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .build();
    }

    private void submitDelay() {
        Log.e("tag", "submit delay");
        // The formatted text in delay_text, not a Date, is what gets sent; it is empty only if
        // nothing was picked and no earlier delay was pre-filled.
        String startTime=delay_text.getText().toString();
        String delay_cause=delay_reason.getText().toString();
        if(StringUtils2.isEmpty(startTime))
        {
            Toast.makeText(mContext,"请选择延迟时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if(StringUtils2.isEmpty(delay_cause))
        {
            Toast.makeText(mContext,"请填写延迟原因",Toast.LENGTH_SHORT).show();
            return;
        }

        // A Retrofit copy with the Java base URL is built from the shared client for each request.
        Retrofit retrofit= RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService homeApi=retrofit.create(PartyApiService.class);
        // The call runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can touch views and show toasts directly.
        homeApi.delayTask(token,sessionId,scheduleId,delay_cause,startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2 result=(BaseHttpResult2)o;
                        Log.e("tag", "onNext--延迟--"+ GsonUtils.toJson(result));
                        // The server message is toasted for any response; only for status 0 does
                        // the screen return RESULT_OK and close.
                        Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        if(result.status==0) {
                            // Any screen that started this one for a result learns through
                            // RESULT_OK that the delay was saved.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and shown in a toast, and the screen stays open with its input intact.
                        Log.e("tag", e.toString());
                        Toast.makeText(mContext, "延期提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
