/*
 * Shows a reminder asking a person to return a document, with the text built from the name, start
 * time and end time passed in the intent. On confirm, the text exactly as displayed is sent with
 * the reminder id through urgeReturn, and the screen closes on success.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.Date;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class PrivateAffairsAbroadRemindActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String reminderId;

    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad_remind;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("催还通知");
        tvCommit.setText("确认催办");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // Used as the request id; a missing extra leaves it null.
        reminderId = getIntent().getStringExtra("id");
        String realName = getIntent().getStringExtra("name");
        // A missing startTime or endTime extra defaults to 0 ms, which is the epoch, and is then
        // formatted as yyyy-MM-dd.
        Long startTime = getIntent().getLongExtra("startTime", 0);
        String start = DateUtil.dateToString(new Date(startTime), "yyyy-MM-dd");
        Long endTime = getIntent().getLongExtra("endTime", 0);
        String end = DateUtil.dateToString(new Date(endTime), "yyyy-MM-dd");
        // String.format writes "null" in place of realName when the "name" extra is absent.
        String content = String.format("%s，同志：\n您于%s出国借用的证件，应该于%s归还，但至今您还未归还，请您及时归还", realName, start, end);
        tvContent.setText(content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitReminder();
                break;
            default:
                break;
        }
    }

    /**
     * 提交催办通知
     */
    private void submitReminder() {
        // The request carries the displayed text after trimming, so it matches what initView
        // built.
        String content = tvContent.getText().toString().trim();

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build();

        PartyApiService service = retrofit.create(PartyApiService.class);

        // Arguments are passed in the order reminder id, then content.
        service.urgeReturn(reminderId, content)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<Integer>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        Toast.makeText(MyApplication.getmContext(), "催办成功", Toast.LENGTH_SHORT).show();
                        PrivateAffairsAbroadRemindActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error message and leaves the screen open.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
