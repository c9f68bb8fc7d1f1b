/*
 * Shows the review details of one manuscript and lets the current reviewer approve it, pass it on,
 * or reject it with a written opinion. initView reads the intent extras and the stored user id,
 * and initData then runs loadDetail; loadDetail relies on initView having run first, because it
 * reads the fields initView sets. A successful detail response is kept in detail and copied onto
 * the screen by bindDetail. Submit and reject both require the opinion text. Each request sends
 * manuscriptId when approveType is "1" and id otherwise. On success the screen returns RESULT_OK
 * to its caller and closes; the next handler comes from nextUserId, which the auditor dialog fills
 * and the check box clears.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
import rx.Subscription;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorDetailBean;

import rx.schedulers.Schedulers;

import unnamed.AuditorDialogFragment;
import unnamed.ApiService;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * Review screen for a single manuscript, built on BaseActivity2's
 * getLayout/initView/initListener/initData hooks.
 */
public class ManuscriptAuditorActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manuscript_title)
    TextView tvManuscriptTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    /**
     * The opinion is trimmed before use, and submitAudit and rejectAudit both refuse to send a
     * request while it is empty.
     */
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    /**
     * While this box is checked, the next-handler row is hidden and submitAudit sends no next
     * user.
     */
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.ll_next_layout)
    LinearLayout llNextLayout;

    /**
     * Record id sent with every request whenever approveType is anything other than "1", including
     * null.
     */
    private String id;
    /**
     * Manuscript id sent instead of id when approveType is "1".
     */
    private String manuscriptId;
    /**
     * Stays null until the auditor dialog confirms a person; submitAudit also resets it to null
     * when cbCheck is checked.
     */
    private String nextUserId;
    /**
     * User id read from preferences under "uid", or the empty string when nothing is stored there.
     */
    private String uid;
    /**
     * Each request method compares this with "1" to choose between manuscriptId and id; because
     * "1".equals(null) is false, a missing extra takes the id branch.
     */
    private String approveType;
    /**
     * Passed unchanged as the last argument of the detail request.
     */
    private String sign;
    /**
     * Set only when a detail response has status 0; bindDetail reads it without a null check, so
     * it must only run after that assignment.
     */
    private AuditorDetailBean detail;
    /**
     * Only the detail request is stored, so onDestroy can cancel it; the submit and reject
     * requests are not kept.
     */
    private Subscription detailSubscription;


    @Override
    public int getLayout() {
        return R.layout.activity_manuscript_auditor;
    }

    @Override
    public void initView() {
        tvTitle.setText("稿件审核");
        // getStringExtra returns null for any extra the caller did not put, so each of these
        // fields may be null.
        id = getIntent().getStringExtra("id");
        manuscriptId = getIntent().getStringExtra("manuscriptId");
        approveType = getIntent().getStringExtra("approveType");
        uid = SpUtils.getString(this, "uid", "");
        sign = getIntent().getStringExtra("sign");
    }

    @Override
    public void initListener() {
        // Setting the listener does not fire it for the current state, so the row's visibility
        // before the first toggle comes from the layout resource.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llNextLayout.setVisibility(View.GONE);
                } else {
                    llNextLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late detail response or error from being delivered after the
        // activity is gone; the field is null only if initData never ran.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadDetail() {
        // Both branches make the same call with the arguments 1, approveType and sign; only the id
        // differs, manuscriptId for type "1" and id otherwise.
        if ("1".equals(approveType)) {
            // A copy of the shared Retrofit instance is rebuilt with the Java base URL; the
            // request runs on the IO scheduler and its callbacks run on the main thread, so
            // bindDetail can touch views.
            detailSubscription = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class).a(manuscriptId, 1, approveType, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber receives Object, and the cast relies on the call
                            // emitting BaseHttpResult2<AuditorDetailBean>.
                            handleDetailResult((BaseHttpResult2<AuditorDetailBean>) o);
                        }

                        public void handleDetailResult(BaseHttpResult2<AuditorDetailBean> result) {
                            // Only status 0 counts as success; any other status is dropped without
                            // a message, and the fields stay as the layout set them.
                            if (result.status == 0) {
                                detail = result.data;
                                bindDetail();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The application context is used for the toast, so it does not depend
                            // on this activity still being shown.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Same request and handling as the branch above, but keyed by id.
            detailSubscription = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class).a(id, 1, approveType, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            handleDetailResult((BaseHttpResult2<AuditorDetailBean>) o);
                        }

                        public void handleDetailResult(BaseHttpResult2<AuditorDetailBean> result) {
                            if (result.status == 0) {
                                detail = result.data;
                                bindDetail();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Copies the loaded detail onto the screen. A null title, dept name or previous step keeps the
     * view's current text. detail.style is read with equals, so it must be non-null here.
     * releaseDate is set unconditionally.
     */
    private void bindDetail() {
        if (detail.context.title != null) {
            tvManuscriptTitle.setText(detail.context.title);
        }

        if (detail.context.deptName != null) {
            tvDeptName.setText(detail.context.deptName);
        }
        // Maps style codes to labels: "1" message, "2" correspondence, "3" comment, "4" other; for
        // example, "3" shows 评论, and any other code leaves tvType unchanged.
        if (detail.style.equals("1")) {
            tvType.setText("消息");
        } else if (detail.style.equals("2")) {
            tvType.setText("通讯");
        } else if (detail.style.equals("3")) {
            tvType.setText("评论");
        } else if (detail.style.equals("4")) {
            tvType.setText("其他");
        }
        tvTime.setText(detail.context.releaseDate);
        if (detail.prevStep != null) {
            tvLastName.setText(detail.prevStep);
        }

    }


    /**
     * The four ids are wired to this method by ManuscriptAuditorActivity_ViewBinding, which passes
     * in the clicked view so the switch can route on its id.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit_auditor, R.id.tv_next_name, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit_auditor:
                submitAudit();
                break;
            case R.id.tv_next_name:
                //选择审核人
                AuditorDialogFragment dialog = new AuditorDialogFragment();
                // A null selection leaves the dialog open and changes nothing; a non-null one
                // closes the dialog, shows the username, and stores the userId that submitAudit
                // will send.
                dialog.setOnConfirmListener(new AuditorDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(AuditorBean.ConApproverList person) {
                        if (person != null) {
                            dialog.dismiss();
                            tvNextName.setText(person.username);
                            nextUserId = person.userId;
                        }
                    }
                });
                // The tag "select_auditor" names the dialog inside the fragment manager.
                dialog.show(getSupportFragmentManager(), "select_auditor");
                break;
            case R.id.tv_reject:
                rejectAudit();
                break;
        }
    }

    //提交审核
    private void submitAudit() {
        // Trimming means an opinion of only spaces counts as empty and is rejected by the check
        // below.
        String opinion = etOpinion.getText().toString().trim();
        if (TextUtils.isEmpty(opinion)) {
            Toast.makeText(this, "请填写审批意见", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unchecked requires that a next handler was picked. Checked clears both the stored id and
        // the shown name, so if a reviewer picks a person and then checks the box, the request
        // goes out with a null next user.
        if (!cbCheck.isChecked()) {
            if (nextUserId == null) {
                Toast.makeText(this, "请选择下一步处理人", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            nextUserId = null;
            tvNextName.setText("");
        }
        // The approveType check works as in loadDetail: manuscriptId for "1", otherwise id;
        // opinion and nextUserId are sent the same way in both branches.
        if ("1".equals(approveType)) {
            // Here the scheduling is done by Result2SchedulerTransformer instead of explicit
            // subscribeOn/observeOn, and ProgressSubscriber wraps the callback together with this
            // activity.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class)
                    .n(manuscriptId, opinion, approveType, nextUserId)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            onSubmitSuccess(noDataBean);
                        }

                        public void onSubmitSuccess(NoDataBean noDataBean) {
                            // setResult is called before finish so the caller receives RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                            // This toast is shown after finish, so it uses the application context
                            // instead of the closing activity.
                            Toast.makeText(MyApplication.getmContext(), "审核成功", Toast.LENGTH_SHORT).show();
                        }


                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            // Same submission as the branch above, keyed by id.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class)
                    .n(id, opinion, approveType, nextUserId)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            onSubmitSuccess(noDataBean);
                        }

                        public void onSubmitSuccess(NoDataBean noDataBean) {
                            setResult(RESULT_OK);
                            finish();
                            Toast.makeText(MyApplication.getmContext(), "审核成功", Toast.LENGTH_SHORT).show();
                        }


                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }

    }

    //驳回审核
    private void rejectAudit() {
        // Rejecting needs only a non-empty opinion; the check box and any chosen next handler are
        // ignored.
        String opinion = etOpinion.getText().toString().trim();
        if (TextUtils.isEmpty(opinion)) {
            Toast.makeText(this, "请填写审批意见", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("1".equals(approveType)) {
            // The request takes manuscriptId, the opinion and approveType, with no next user.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class)
                    .T(manuscriptId, opinion, approveType)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            onRejectSuccess(noDataBean);
                        }

                        public void onRejectSuccess(NoDataBean noDataBean) {
                            Toast.makeText(MyApplication.getmContext(), "驳回成功", Toast.LENGTH_SHORT).show();
                            // As with a submit, the caller gets RESULT_OK, so a reject and an
                            // approval cannot be told apart by the result code alone.
                            setResult(RESULT_OK);
                            finish();
                        }


                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            // Same rejection as the branch above, keyed by id.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(ApiService.class)
                    .T(id, opinion, approveType)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            onRejectSuccess(noDataBean);
                        }

                        public void onRejectSuccess(NoDataBean noDataBean) {
                            Toast.makeText(MyApplication.getmContext(), "驳回成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }


                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
}
