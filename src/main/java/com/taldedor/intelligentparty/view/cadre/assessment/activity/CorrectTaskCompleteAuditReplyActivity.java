/*
 * Collects a written reply for one completion record and submits it with the status chosen on the
 * audit page. initView reads completeId, measuresId and status from the intent. The send button
 * validates the text and posts the audit request. On success the page returns RESULT_OK with the
 * status extra, and the audit page then closes as well.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 整改任务完成审核批复页面。
 */
public class CorrectTaskCompleteAuditReplyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /** 进入页面后由上一页带入的完成情况 ID。 */
    private String completeId;
    private String measuresId;
    /**
     * Defaults to 0 when the launching intent has no "status" extra; the audit page sends 4 or 3.
     */
    private int status;

    @Override
    public int getLayout() {
        return R.layout.activity_correct_task_complete_audit_reply;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("落实批复");
        completeId = getIntent().getStringExtra("completeId");
        measuresId = getIntent().getStringExtra("measuresId");
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                submitReply();
                break;
        }
    }

    /** 请求完成情况审核接口 */
    private void submitReply() {
        // Whitespace-only input trims to empty and is refused with a toast before any request is
        // made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入批复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries both ids, the trimmed text and status, with null as the final
        // argument; a failure only shows the exception message, so the page stays open for another
        // try.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
            .relayAuditByComplete(measuresId, completeId, content, status, null)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleSubmitResult((Integer) object);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /** 处理提交结果 */
    private void handleSubmitResult(Integer status) {
        Toast.makeText(MyApplication.getmContext(), "批复成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // 回传状态给上一页。
        intent.putExtra("status", this.status);
        // RESULT_OK is what makes the audit page forward this intent and finish.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
