/*
 * Lets a user ask for a delay on a correction task. It shows the audit and correction texts passed
 * in the intent, takes a target time from a picker and a reply text, then posts a delay record.
 * submit requires both inputs and fills an AddCorrectTaskDelayBean with the task id and
 * responsible user from the intent, the current user from Constants, the chosen time and a
 * creation timestamp. It sends the bean as JSON through addDelayRecord, and success closes the
 * screen. The picker is built in initListener and opened from the time row.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.AddCorrectTaskDelayBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddCorrectMeasuresDelayActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_audit_content)
    TextView tvAuditContent;
    @BindView(R.id.tv_correct_content)
    TextView tvCorrectContent;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String taskId;
    private String userId;
    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        // Missing extras leave these null, and they are copied into the bean unchanged.
        taskId = getIntent().getStringExtra("taskId");
        userId = getIntent().getStringExtra("userId");
        auditContent = getIntent().getStringExtra("auditContent");
        correctContent = getIntent().getStringExtra("correctContent");
        // A null text leaves whatever text the layout gives these views.
        if (auditContent != null) tvAuditContent.setText(auditContent);
        if (correctContent != null) tvCorrectContent.setText(correctContent);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("提交");
        tvTitle.setText("任务延时");
    }

    @Override
    public void initListener() {
        // Seconds are off in setType, and a time earlier than now only shows a toast, so tvTime
        // holds either nothing or a time that was in the future when chosen.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddCorrectMeasuresDelayActivity.this, "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            tvTime.setText(sdf.format(date));
                        }
                        break;
                }

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    private String auditContent;
    private String correctContent;
    private TimePickerView timePicker;

    @Override
    public int getLayout() {
        return R.layout.activity_add_correct_measures_delay;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_back, R.id.ll_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                hideKeyboard(etContent);
                // The picker opens on the time already shown, or on the current time when none is
                // set.
                Calendar calendar = Calendar.getInstance();
                String time = tvTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    calendar.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvTime);
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    private void submit() {
        String time = tvTime.getText().toString().trim();
        // Both the delay time and the trimmed reply text are required; each gap stops submit with
        // its own toast.
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "请设定延时", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入批复内容", Toast.LENGTH_SHORT).show();
            return;
        }



        AddCorrectTaskDelayBean response=new AddCorrectTaskDelayBean();
        response.whyDelay=content;
        response.businessId=taskId;
        response.businessType="1";
        response.operationUserId= Constants.getUserId();
        response.responsibleUserId=userId;
        response.targetDelayTime=time;
        // The creation time uses the same "yyyy-MM-dd HH:mm" pattern as targetDelayTime, so both
        // have minute precision.
        response.creatTime= DateUtil.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyService = retrofit.create(PartyApiService.class);
        // The whole bean is serialized into one JSON string, which is the call's single argument.
        partyService.addDelayRecord(GsonUtils.toJson(
                response))
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<Integer>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        AddCorrectMeasuresDelayActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the error message and keeps the screen open for another
                        // attempt.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The null check skips hiding when no input service is returned.
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
