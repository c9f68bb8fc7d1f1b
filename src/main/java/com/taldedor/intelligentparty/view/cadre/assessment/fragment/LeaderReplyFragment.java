/*
 * Shows a leader's reply to a cadre assessment item and lets the user publish it or jump to a
 * correction page. initView reads the id, status and type from the arguments, and initData then
 * runs loadData, which sets labels and visibility from status. For statuses "3" and "9", loadData
 * also fetches the reply content over the network. Statuses "1" to "3" use the assessment
 * endpoints and "7" to "9" use the self-help task endpoints, both when loading and in publish.
 * Clicks arrive through onViewClicked, and a successful publish posts a list-refresh event and
 * closes the host activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentDetailActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.LeaderReplyDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import java.util.Date;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

public class LeaderReplyFragment extends BaseFragment2 {
    @BindView(R.id.tv_reply_status)
    TextView tvReplyStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;

    private String type;
    /**
     * Status code string from the arguments that selects every branch in loadData, onViewClicked
     * and publish; a value outside "1"–"3" and "7"–"9" leaves the views as the layout defines them
     * and makes both buttons do nothing.
     */
    private String status;
    /**
     * Id sent with every detail and publish request; it stays null when no arguments were given.
     */
    private String replyId;

    @Override
    public void initView() {
        // Without arguments all three fields stay null, so loadData matches no branch and publish
        // sends nothing.
        if (getArguments() != null) {
            replyId = getArguments().getString("id");
            status = getArguments().getString("status");
            type = getArguments().getString("type");
        }

        // A transparent WebView background lets the fragment's own background show behind the HTML
        // reply.
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        wvContent.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Both buttons reach this single handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_publish, R.id.tv_correct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                publish();
                break;
            case R.id.tv_correct:
                //跳转
                if (getActivity() == null || !(getActivity() instanceof CadreAssessmentDetailActivity)) {
                    return;
                }
                // Status "3" jumps to page 0 and status "9" to page 2 of the detail activity;
                // other statuses do nothing.
                if ("3".equals(status)) {
                    ((CadreAssessmentDetailActivity) getActivity()).jumpItem(0);
                } else if ("9".equals(status)) {
                    ((CadreAssessmentDetailActivity) getActivity()).jumpItem(2);
                }
                break;
        }
    }

    /**
     * Statuses "1"/"7" and "2"/"8" are handled alike and differ only in which endpoint family
     * publish later uses; "2"/"8" also reveal the publish button, and only "3" and "9" make a
     * request here.
     */
    private void loadData() {
        if ("1".equals(status)) {
            tvReplyStatus.setText("未查看");
            llReply.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            llReply.setVisibility(View.GONE);
            tvReplyStatus.setText("已查看，未批复");
            tvPublish.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvReplyStatus.setText("已驳回");
            llReply.setVisibility(View.VISIBLE);
            // A new Retrofit instance is derived from the shared one with the Java base URL for
            // each request.
            PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            // Status "3" loads a structured reply bean and hands it to bindDetail, which fills the
            // name, date and content.
            service.getLeaderReplyDetail(replyId).compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<LeaderReplyDetailBean>() {
                        @Override
                        public void onNext(LeaderReplyDetailBean noticeCadreBean) {
                            bindDetail(noticeCadreBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are reported by a toast only; the labels set above stay in
                            // place.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }

        else if ("7".equals(status)) {
            tvReplyStatus.setText("未查看");
            llReply.setVisibility(View.GONE);
        } else if ("8".equals(status)) {
            llReply.setVisibility(View.GONE);
            tvReplyStatus.setText("已查看，未批复");
            tvPublish.setVisibility(View.VISIBLE);
        } else if ("9".equals(status)) {
            tvReplyStatus.setText("已驳回");
            llReply.setVisibility(View.VISIBLE);
            PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            // Status "9" receives the reply as a raw HTML string, so only the content is shown and
            // the name and date stay as the layout has them.
            service.getTaskReplyContent(replyId).compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<String>() {
                        @Override
                        public void onNext(String s) {
                            showContent(s);
                        }

                        public void showContent(String s) {
                            // A null body leaves the WebView empty.
                            if (s != null) {
                                wvContent.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Fills the reply area from a loaded detail and also reveals the correct button here rather
     * than in loadData; a null bean changes nothing.
     */
    private void bindDetail(LeaderReplyDetailBean bean) {
        if (bean == null) {
            return;
        }
        tvReplyStatus.setText("已驳回");
        tvReplyStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        llReply.setVisibility(View.VISIBLE);
        tvCorrect.setVisibility(View.VISIBLE);
        if (bean.auditContent != null) {
            wvContent.loadDataWithBaseURL(null, bean.auditContent, "text/html", "utf-8", null);
        }

        // auditTime is read as epoch milliseconds and shown as year-month-day hour:minute.
        String date = DateUtil.dateToString(new Date(bean.auditTime), "yyyy-MM-dd HH:mm");
        if (date != null) {
            tvDate.setText(date);
        }
        // A missing auditor or name blanks the field instead of leaving the layout's placeholder
        // text.
        if (bean.auditUser != null && bean.auditUser.realName != null) {
            tvName.setText(bean.auditUser.realName);
        } else {
            tvName.setText("");
        }
    }

    /**
     * Statuses "1"–"3" call releaseAssessment and "7"–"9" call releaseSelfHelpTask; any other
     * status sends nothing.
     */
    private void publish() {
        if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
            PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            service.releaseAssessment(replyId).compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                        @Override
                        public void onNext(Integer s) {
                            // The returned Integer is not inspected, so any successful response
                            // counts as published.
                            handlePublished(s);
                        }

                        public void handlePublished(Integer s) {
                            Toast.makeText(MyApplication.getmContext(), "手动发布成功", Toast.LENGTH_SHORT).show();
                            // The event tells listening list screens to refresh before this screen
                            // closes.
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                            // The activity may already be gone when the response arrives, so
                            // finish is guarded.
                            if (LeaderReplyFragment.this.getActivity() != null) {
                                LeaderReplyFragment.this.getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else if ("7".equals(status) || "8".equals(status) || "9".equals(status)) {
            PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            // The self-help endpoint returns no payload; success is handled the same way as in the
            // assessment branch.
            service.releaseSelfHelpTask(replyId).compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean s) {
                            handlePublished(s);
                        }

                        public void handlePublished(NoDataBean s) {
                            Toast.makeText(MyApplication.getmContext(), "手动发布成功", Toast.LENGTH_SHORT).show();
                            EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                            if (LeaderReplyFragment.this.getActivity() != null) {
                                LeaderReplyFragment.this.getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_leader_reply;
    }
}
