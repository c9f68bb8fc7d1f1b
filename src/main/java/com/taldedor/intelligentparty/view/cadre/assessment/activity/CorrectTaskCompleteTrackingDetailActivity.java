/*
 * Shows one user's correction items for a task, grouped by clause category, and lets a reviewer
 * audit each one. Counts, name, user id and task id come from intent extras; loadData fetches the
 * items and showData groups them into contentList, which the outer adapter shares. Starting an
 * audit saves the nested question adapter and both positions, opens
 * CorrectTaskCompleteAuditActivity with request code 1, and onActivityResult uses the saved values
 * to update that single question's status.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectTaskCompleteTrackingDetailAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectTaskCompleteTrackingDetailQuestionAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentClause;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentComplete;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentMeasures;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskCompleteBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CorrectTaskCompleteTrackingDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private String taskId;
    private String userId;
    private List<CorrectContentBean> contentList;
    /**
     * Outer adapter over the category groups; each group row holds its own question adapter.
     */
    private CorrectTaskCompleteTrackingDetailAdapter contentAdapter;
    /**
     * Question adapter of the group whose audit was started last; only it is refreshed when the
     * audit returns.
     */
    private CorrectTaskCompleteTrackingDetailQuestionAdapter questionAdapter;
    /**
     * groupPosition and questionPosition locate the audited question in contentList and must still
     * be valid when the result arrives.
     */
    private int groupPosition;
    private int questionPosition;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("落实跟踪详情");

        String totalNum = getIntent().getStringExtra("totalNum");
        String completeNum = getIntent().getStringExtra("completeNum");
        String userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        taskId = getIntent().getStringExtra("id");

        if (totalNum != null) {
            // Counts arrive as strings and get the "项" suffix; a missing extra leaves the layout
            // text.
            tvTotalNum.setText(totalNum + "项");
        }
        if (completeNum != null) {
            tvCompleteNum.setText(completeNum + "项");
        }
        if (userName != null) {
            tvName.setText(userName);
        }

        contentList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contentAdapter = new CorrectTaskCompleteTrackingDetailAdapter(this, contentList);
        rvList.setAdapter(contentAdapter);
    }

    @Override
    public void initListener() {
        contentAdapter.setOnAuditListener(new CorrectTaskCompleteTrackingDetailAdapter.OnAuditListener() {
            @Override
            public void onAudit(CorrectTaskCompleteTrackingDetailQuestionAdapter questionAdapter, int position, int pos) {
                // The callback parameter has the same name as the field, so the field is written
                // through the qualified this.
                CorrectTaskCompleteTrackingDetailActivity.this.questionAdapter = questionAdapter;
                groupPosition = position;
                questionPosition = pos;

                Intent intent = new Intent(CorrectTaskCompleteTrackingDetailActivity.this,
                        CorrectTaskCompleteAuditActivity.class);
                // Only the formatted submit time and the completion id of the chosen question are
                // passed to the audit screen.
                intent.putExtra("completeCommitTime", contentList.get(position).questionList.get(pos).completeCommitTime);
                intent.putExtra("id", contentList.get(position).questionList.get(pos).completeId);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_correct_task_complete_tracking_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used for the audit screen above.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (questionAdapter != null && data != null) {
                // -1 is the default when no "status" extra is present, and then nothing is
                // changed.
                int status = data.getIntExtra("status", -1);
                if (status != -1) {
                    // The status is stored as a string, so an int result of 2 is saved as "2".
                    contentList.get(groupPosition).questionList.get(questionPosition).status = String.valueOf(status);
                    questionAdapter.notifyItemChanged(questionPosition);
                }
            }
        }
    }

    private void loadData() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class);

        // Items are requested by task id and user id, both taken from the extras.
        apiService.getCorrectTaskCompleteList(taskId, userId).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<CorrectTaskCompleteBean>>() {
                    @Override
                    public void onNext(List<CorrectTaskCompleteBean> correctTaskCompleteBeans) {
                        showData(correctTaskCompleteBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(List<CorrectTaskCompleteBean> list) {
        // A null list leaves the screen unchanged.
        if (list == null) {
            return;
        }

        List<CorrectContentBean> newContentList = new ArrayList<>();
        List<String> categoryNameList = new ArrayList<>();

        // First pass collects distinct category names in the order first seen; items with no
        // clause or no category name never form a group.
        for (int i = 0; i < list.size(); i++) {
            CadreAssessmentClause clause = list.get(i).clause;
            if (clause != null && clause.categoryName != null) {
                if (!categoryNameList.contains(clause.categoryName)) {
                    categoryNameList.add(clause.categoryName);
                }
            }
        }

        // Second pass builds one group per category, scanning every item again; for items with
        // categories A, B, A this gives group A with items one and three, then group B with item
        // two.
        for (int i = 0; i < categoryNameList.size(); i++) {
            CorrectContentBean contentBean = new CorrectContentBean();
            contentBean.title = categoryNameList.get(i);
            for (int ii = 0; ii < list.size(); ii++) {
                CadreAssessmentClause clause = list.get(ii).clause;
                CadreAssessmentMeasures measures = list.get(ii).measures;
                CadreAssessmentComplete complete = list.get(ii).complete;
                if (clause != null && contentBean.title.equals(clause.categoryName)) {
                    // Each category came from at least one item, so every group ends up with a
                    // non-null question list.
                    if (contentBean.questionList == null) {
                        contentBean.questionList = new ArrayList<>();
                    }
                    CorrectContentBean.ContentQuestion question = new CorrectContentBean.ContentQuestion();
                    question.title = clause.clauseContent;
                    if (measures != null) {
                        if (measures.completeDeadline != null) {
                            // Deadline and submit time are millisecond timestamps formatted as
                            // year-month-day hour:minute; null values leave the fields unset.
                            question.deadlineLocal = DateUtil.dateToString(new Date(measures.completeDeadline),
                                    "yyyy-MM-dd HH:mm");
                        }
                        question.measureContentLocal = measures.content;
                    }
                    if (complete != null) {
                        question.completeId = complete.completeId;
                        question.status = complete.status;
                        if (complete.submitTime != null) {
                            question.completeCommitTime = DateUtil.dateToString(new Date(complete.submitTime),
                                    "yyyy-MM-dd HH:mm");
                        }
                    }
                    contentBean.questionList.add(question);
                }
            }
            newContentList.add(contentBean);
        }

        // Groups are appended to the shared list, and the adapter is notified once afterwards.
        contentList.addAll(newContentList);

        contentAdapter.notifyDataSetChanged();
    }
}
