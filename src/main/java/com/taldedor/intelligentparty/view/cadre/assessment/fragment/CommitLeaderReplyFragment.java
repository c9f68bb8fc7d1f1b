/*
 * Lets a reviewer pass or reject one cadre assessment whose id and status come from the fragment
 * arguments. When first shown it may tell the server that the review was opened, depending on
 * status. Tapping pass or reject stores a result code that depends on the status and toggles the
 * selection icons and the comment box. Submit validates that code and the comment, then sends them
 * through one of two endpoints chosen by status. Each successful server call posts a list-refresh
 * event on the bus, and a successful submit also closes the host activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class CommitLeaderReplyFragment extends BaseFragment2 {

    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    /**
     * The status string from the arguments. "7", "8" and "9" take the task-reply path, and any
     * other value takes the audit-update path.
     */
    private String status;
    /**
     * The code set by the pass or reject tap: "2" or "3" for statuses 7, 8 and 9, otherwise "4" or
     * "5". It stays null until one of them is tapped.
     */
    private String replyResult;
    private String assessmentId;

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_commit_leader_reply;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
            status = getArguments().getString("status");
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        submitStatusChange();
    }

    private void submitStatusChange() {
        // Only statuses "7" and "1" report the opening to the server, and other statuses send
        // nothing. Failures are ignored here, while a success posts the refresh event so any open
        // assessment lists reload.
        if ("7".equals(status)) {
            String baseUrl = UrlUtil.getBaseUrlJava();
            RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                    .create(PartyApiService.class)
                    .openTaskAudit(assessmentId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer o) {
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        }
                    }));
        } else if ("1".equals(status)) {
            String baseUrl = UrlUtil.getBaseUrlJava();
            RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                    .create(PartyApiService.class)
                    .checkAssessmentIntoAudit(assessmentId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer o) {
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        }
                    }));
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_pass, R.id.ll_reject, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pass:
                // The same pass tap maps to different codes by status: status "8" gives "2", and
                // status "1" gives "4".
                if ("7".equals(status) || "8".equals(status) || "9".equals(status)) {
                    //通过
                    replyResult = "2";
                } else {
                    replyResult = "4";
                }
                ivPass.setImageResource(R.mipmap.icon_xuanzhong_pwd);
                ivReject.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
                // Passing needs no comment, so the box is hidden, and any text typed into it
                // earlier is not sent.
                llReplyLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_reject:
                if ("7".equals(status) || "8".equals(status) || "9".equals(status)) {
                    //驳回
                    replyResult = "3";
                } else {
                    replyResult = "5";
                }
                ivPass.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
                ivReject.setImageResource(R.mipmap.icon_xuanzhong_pwd);
                // Rejecting shows the comment box because submitReply requires text for codes "3"
                // and "5".
                llReplyLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_commit:
                submitReply();
                break;
        }
    }

    private void submitReply() {
        // Stops a submit made before either choice is tapped.
        if (replyResult == null) {
            Toast.makeText(getContext(), "请选择通过或驳回", Toast.LENGTH_SHORT).show();
            return;
        }
        String comment;
        // Reject codes need a trimmed, non-empty comment, while pass codes send a fixed approval
        // text instead.
        if ("5".equals(replyResult) || "3".equals(replyResult)) {
            comment = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                Toast.makeText(getContext(), "请输入批复内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            comment = "审核通过";
        }

        // This test matches the one used when the code was set, so "2" and "3" go to
        // completeTaskReply and "4" and "5" go to updateAssessmentAudit. For example, status "1"
        // with reject gives "5", which is sent as a string with the typed comment.
        if ("7".equals(status) || "8".equals(status) || "9".equals(status)) {
            String baseUrl = UrlUtil.getBaseUrlJava();
            RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                    .create(PartyApiService.class)
                    .completeTaskReply(assessmentId, comment,Integer.valueOf(replyResult))
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                            // Checked because the fragment may no longer be attached when the
                            // response arrives.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }));
        } else {
            String baseUrl = UrlUtil.getBaseUrlJava();
            RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                    .create(PartyApiService.class)
                    .updateAssessmentAudit(assessmentId, comment, replyResult)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Integer o) {
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                            Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }));
        }

    }

}
