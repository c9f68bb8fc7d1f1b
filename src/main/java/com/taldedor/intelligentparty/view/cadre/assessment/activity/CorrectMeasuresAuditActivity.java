/*
 * Lets a reviewer approve or reject each correction measure one person submitted, then send a
 * written reply. initView reads the ids and user name from the intent and attaches the adapter to
 * contentList. initData then fetches the measures, and bindRejectHistory groups them into one
 * CorrectContentBean per clause category. The isPassLocal flag on each question, which this class
 * only reads, decides each measure's status in submitAudit. A successful submit posts
 * NotifyCadreAssessmentListBean on the event bus and returns isPass to the caller.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectMeasuresAuditAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentClause;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentMeasures;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresAuditCommitBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresRejectHistoryBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class CorrectMeasuresAuditActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    private CorrectMeasuresAuditAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must stay the same instance. Groups are added
     * into it and the adapter is then notified.
     */
    private List<CorrectContentBean> contentList = new ArrayList<>();
    private String taskId;
    private String recordId;
    private String userId;
    /**
     * Set by submitAudit and read in onAuditSubmitted, so the result reflects the statuses sent in
     * the last submit.
     */
    private boolean allPassed;

    @Override
    public int getLayout() {
        return R.layout.activity_correct_measures_audit;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("整改措施审阅");
        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CorrectMeasuresAuditAdapter(this, contentList);
        rvList.setAdapter(adapter);

        // recordId and userId load the measures under review. taskId is used only when submitting.
        recordId = getIntent().getStringExtra("id");
        taskId = getIntent().getStringExtra("taskId");
        String userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        if (userName != null) {
            tvName.setText(userName);
        }
    }

    @Override
    public void initData() {
        loadRejectHistory();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitAudit();
                break;
        }
    }

    private void loadRejectHistory() {
        // Builds a copy of the shared Retrofit instance with the Java base URL. ProgressSubscriber
        // passes the decoded result to onNext, and any failure shows as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getCorrectMeasuresDetail(recordId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object json) {
                        onHistoryLoaded((CorrectMeasuresRejectHistoryBean) json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void onHistoryLoaded(CorrectMeasuresRejectHistoryBean bean) {
        bindRejectHistory(bean);
    }

    private void bindRejectHistory(CorrectMeasuresRejectHistoryBean bean) {
        // A null response leaves contentList empty, so the list shows nothing.
        if (bean == null) return;

        // measures grouped by the category of their clause
        List<String> categoryNameList = new ArrayList<>();
        // Uses two passes. The first collects each distinct category name in first-seen order. The
        // second builds one group per name from the matching entries. For example, categories A,
        // B, A give group A with entries 1 and 3 and group B with entry 2.
        if (bean.measuresDto != null) {
            for (int i = 0; i < bean.measuresDto.size(); i++) {
                CadreAssessmentClause clause = bean.measuresDto.get(i).clause;
                // Submit time comes only from the first entry. If that entry has no time or a time
                // of 0, tvCommitTime keeps its layout text.
                if (i == 0) {
                    CadreAssessmentMeasures measures = bean.measuresDto.get(i).measures;
                    if (measures != null && measures.submitTime != null && measures.submitTime != 0) {
                        String dateStr = DateUtil.dateToString(new Date(measures.submitTime), "yyyy-MM-dd HH:mm");
                        if (dateStr != null) {
                            tvCommitTime.setText(dateStr);
                        }
                    }
                }
                // Entries with a null clause or null category join no group, so they are neither
                // shown nor submitted.
                if (clause != null && clause.categoryName != null) {
                    if (!categoryNameList.contains(clause.categoryName)) {
                        categoryNameList.add(clause.categoryName);
                    }
                }
            }
            for (int i = 0; i < categoryNameList.size(); i++) {
                CorrectContentBean contentBean = new CorrectContentBean();
                String categoryName = categoryNameList.get(i);
                contentBean.title = categoryName;
                if (bean.measuresDto != null) {
                    for (int j = 0; j < bean.measuresDto.size(); j++) {
                        CadreAssessmentClause clause = bean.measuresDto.get(j).clause;
                        CadreAssessmentMeasures measures = bean.measuresDto.get(j).measures;
                        if (clause != null && categoryName.equals(clause.categoryName)) {
                            CorrectContentBean.ContentQuestion question = new CorrectContentBean.ContentQuestion();
                            question.title = clause.clauseContent;
                            // A question is still added when measures is null, but then it has no
                            // content, id or deadline.
                            if (measures != null) {
                                question.measureContentLocal = measures.content;
                                question.measuresId = measures.measuresId;
                                if (measures.completeDeadline != null) {
                                    question.deadlineLocal = DateUtil.dateToString(new Date(measures.completeDeadline), "yyyy-MM-dd HH:mm");
                                }
                            }
                            // Created on first match. Every group built here has at least one
                            // question, because its name came from a matching clause, so
                            // submitAudit never sees a null questionList for these groups.
                            if (contentBean.questionList == null) {
                                contentBean.questionList = new ArrayList<>();
                            }
                            contentBean.questionList.add(question);
                        }
                    }
                }
                // contentList is not cleared first, so each call adds its groups after any already
                // present.
                contentList.add(contentBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void submitAudit() {
        // The reply is trimmed, so whitespace-only input is rejected like empty input.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入批复内容", Toast.LENGTH_SHORT).show();
            return;
        }

        CorrectMeasuresAuditCommitBean commitBean = new CorrectMeasuresAuditCommitBean();
        commitBean.auditContent = content;
        // Reset on every submit, so a retry after a failed request recomputes it from the current
        // flags.
        allPassed = true;
        for (int i = 0; i < contentList.size(); i++) {
            for (int j = 0; j < contentList.get(i).questionList.size(); j++) {
                CorrectMeasuresAuditCommitBean.Measures measures = new CorrectMeasuresAuditCommitBean.Measures();
                measures.measuresId = contentList.get(i).questionList.get(j).measuresId;
                // A passed question sends status "1" and any other sends "2". For example, pass,
                // pass, fail gives statuses 1, 1, 2 and masterState false. With no questions,
                // measuresList stays null and masterState is true.
                if (contentList.get(i).questionList.get(j).isPassLocal)
                    measures.status = "1";
                else {
                    allPassed = false;
                    measures.status = "2";
                }
                if (commitBean.measuresList == null) commitBean.measuresList = new ArrayList<>();
                commitBean.measuresList.add(measures);
            }
        }
        commitBean.masterState = allPassed;
        GsonUtils.toJson(commitBean);
        // The request carries taskId and the audit serialized as a JSON string.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .commitCorrectMeasuresAudit(taskId, GsonUtils.toJson(commitBean))
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object json) {
                        onAuditSubmitted((String) json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void onAuditSubmitted(String json) {
        // Posted before finishing, so subscribers to this event can refresh their data.
        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // Tells the caller whether every measure was approved in this submit.
        intent.putExtra("isPass", allPassed);
        setResult(RESULT_OK, intent);
        finish();
    }
}
