/*
 * Shows and edits the explanation a user gives for not attending a meeting. When a meeting id
 * arrives in the "id" extra, the saved explanation is fetched and placed in the editor. The commit
 * button in the title bar sends the trimmed text with modifyMeetConfirm and closes the screen on
 * success. Both requests use a client built on the meeting base URL with the token and sid, and
 * errors appear as toasts.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.text.Html;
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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemNotJoinMeetReasonBean;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加未参会说明
 */
public class AddNotJoinMeetReasonActivity extends BaseActivity2 {
    
    @BindView(R.id.tv_title)
    TextView tvTitle;
    
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Read from the "id" extra and used by both the load and the submit request.
     */
    private String meetingId;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("未参会说明");
        // The title bar's commit view is relabelled, coloured and made visible here so that it
        // serves as this screen's submit button.
        tvCommit.setText("提交");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        meetingId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Without a meeting id, no earlier explanation is fetched and the editor starts empty.
        if (meetingId != null) {
            loadReason();
        }
    }

    private void loadReason() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .getMeetConfirmDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The response is cast directly to MeetSystemNotJoinMeetReasonBean before
                        // being shown.
                        MeetSystemNotJoinMeetReasonBean bean = (MeetSystemNotJoinMeetReasonBean) obj;
                        showReason(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showReason(MeetSystemNotJoinMeetReasonBean bean) {
        if (bean == null) return;
        if (bean.getMconfirmDetail() != null) {
            // The stored detail is parsed as HTML before display, so markup becomes styled text.
            etContent.setText(Html.fromHtml(bean.getMconfirmDetail()));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitReason();
                break;
            default:
                break;
        }
    }

    private void submitReason() {
        // Blank or whitespace-only input is rejected with a toast before any request is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the meeting id, the fixed "0" argument and the text. Success shows a toast and
        // closes the screen, while failure shows the error and leaves the entered text in place.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .modifyMeetConfirm(Constants.getToken(), Constants.getSid(), meetingId, "0", content)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleResult((NoDataBean) obj);
                    }

                    public void handleResult(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        AddNotJoinMeetReasonActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_not_join_meet_reason;
    }
}
