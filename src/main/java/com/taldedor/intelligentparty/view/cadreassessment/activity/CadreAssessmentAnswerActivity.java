/*
 * Loads one questionnaire by the id from the launching intent and submits the user's answers to
 * it. initView creates an empty examinations list and hands it to the adapter, so the fetch
 * callback in initData only has to append to that list and notify the adapter. On commit, each
 * question from the adapter is rebuilt, unchecked options of choice questions are dropped, and
 * every remaining option becomes one commit record sent as JSON. Nothing is sent if no question is
 * answered, and the user must confirm if only some are answered. The fetch and submit both send
 * the same token, sid and questionnaireId.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseCommitBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * Answer screen whose views and click handlers are attached by
 * CadreAssessmentAnswerActivity_ViewBinding, which routes iv_back to onViewClicked and tv_commit
 * to commit.
 */
public class CadreAssessmentAnswerActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Read from the "id" extra in initView and sent with both the fetch and the submit request; it
     * is null if the extra is absent.
     */
    private String questionnaireId;
    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_answer;
    }

    @Override
    public void initListener() {

    }

    private CadreAssessmentAnswerAdapter adapter;
    /**
     * The adapter holds this same list instance, so bindResponse appends to it in place; replacing
     * the field after initView would leave the adapter showing the old list.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean> examinations;

    /**
     * Creates examinations and adapter, which bindResponse and commit use later.
     */
    @Override
    public void initView() {
        tvTitle.setText("干部考核");
        tvCommit.setVisibility(View.VISIBLE);
        questionnaireId = getIntent().getStringExtra("id");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil
                .setColor(this, Color.WHITE, 0);
        examinations = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        adapter = new CadreAssessmentAnswerAdapter(this, examinations);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Builds a Retrofit service from the shared client using the questionnaire base URL, then
        // subscribes through ProgressSubscriber. The result is cast to QuestionnaireResponseBean,
        // and any error's message is toasted with the application context.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getQuestionnaireResponse(Constants.getToken(),Constants.getSid(),questionnaireId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showResponse((QuestionnaireResponseBean) o);
                    }

                    public void showResponse(QuestionnaireResponseBean response) {
                        bindResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each header field is set only when non-null, so a missing field keeps the layout's text.
     * Questions are appended rather than replacing earlier ones, so a second call would show every
     * question twice.
     */
    private void bindResponse(QuestionnaireResponseBean response) {
        if (response == null)
            return;
        if (response.examination_title != null)
            tvName.setText(response.examination_title);
        if (response.creat_time != null)
            tvPublishTime.setText("发布时间:" + response.creat_time);
        if (response.publisher != null)
            tvPublishName.setText("发布人:" + response.publisher);
        if (response.examination_list != null) {
            examinations.addAll(response.examination_list);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the submit payload from the adapter's current questions. The adapter's own data is
     * left untouched, so a cancelled or failed submit leaves the on-screen answers unchanged.
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        List<QuestionnaireResponseBean.ExaminationListBean> examinations = adapter.getExaminations();
        List<QuestionnaireResponseBean.ExaminationListBean> allExams = new ArrayList<>();
        List<QuestionnaireResponseCommitBean> exams = new ArrayList<>();
        // A null list from the adapter ends the submit without sending anything or showing any
        // message.
        if (examinations == null)
            return;
        for (int i = 0; i < examinations.size(); i++) {
            // Each question is rebuilt as a fresh bean whose option list is filled with addAll.
            // The removals below therefore act on that list, not on the list the adapter holds.
            QuestionnaireResponseBean.ExaminationListBean bean = new QuestionnaireResponseBean.ExaminationListBean();
            bean.type = examinations.get(i).type;
            bean.title = examinations.get(i).title;
            bean.question_id = examinations.get(i).question_id;
            // A question with null options is kept but gets no options added.
            if (examinations.get(i).options != null)
                bean.options.addAll(examinations.get(i).options);
            allExams.add(bean);
        }
        // Keep only the checked options of choice questions (types 1 and 2)
        for (int j = 0; j < allExams.size(); j++) {
            if (allExams.get(j).type.equals("1") || allExams.get(j).type.equals("2")) {
                for (int k = 0; k < allExams.get(j).options.size(); k++) {
                    if (!allExams.get(j).options.get(k).isCheck) {
                        allExams.get(j).options.remove(k);
                        // After a removal the next option shifts into slot k, so k is stepped back
                        // to test it. Example: options [A unchecked, B checked]; A is removed at
                        // k=0, k becomes -1, and the loop's k++ then tests B at index 0.
                        k--;
                    }
                }
            }
        }
        // Set false below at the first unanswered question; decides whether the confirmation
        // dialog is shown.
        boolean isAll = true;
        // One commit record per remaining option, holding that option's answer_id and
        // answer_content with the question's question_id. For types 1 and 2 only checked options
        // remain. For any other type every option is sent, including an empty type 3 text.
        for (int i = 0; i < allExams.size(); i++) {
            for (int j = 0; j < allExams.get(i).options.size(); j++) {
                QuestionnaireResponseCommitBean bean = new QuestionnaireResponseCommitBean();
                bean.answer_id = allExams.get(i).options.get(j).answer_id;
                bean.question_id = allExams.get(i).question_id;
                bean.short_answer = allExams.get(i).options.get(j).answer_content;
                exams.add(bean);
            }
        }
        // Type 3 is a text question answered in its first option
        boolean isDo = false;
        // isDo turns true at the first answered question: a type 3 question with non-empty
        // first-option text, or any other question with at least one option left.
        for (int i = 0; i < allExams.size(); i++) {
            if (allExams.get(i).type.equals("3")) {
                if (!TextUtils.isEmpty(allExams.get(i).options.get(0).answer_content)) {
                    isDo = true;
                    break;
                }
            } else {
                if (allExams.get(i).options.size() != 0) {
                    isDo = true;
                    break;
                }
            }
        }
        // If no question is answered, nothing is sent and a toast asks for at least one answer.
        if (!isDo) {
            Toast.makeText(this, "至少回答一道题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the same test as the isDo loop above, reversed.
        for (int i = 0; i < allExams.size(); i++) {
            if (allExams.get(i).type.equals("3")) {
                if (TextUtils.isEmpty(allExams.get(i).options.get(0).answer_content)) {
                    isAll = false;
                    break;
                }
            } else {
                if (allExams.get(i).options.size() == 0) {
                    isAll = false;
                    break;
                }
            }
        }
        // Partly answered: the request is sent only if the user confirms in the dialog, and
        // cancelling does nothing. Fully answered: the same request is sent at once in the else
        // branch.
        if (!isAll) {
            new AlertDialog.Builder(CadreAssessmentAnswerActivity.this)
                    .setMessage("还有未答的题，确定要提交吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // exams is serialised when the user confirms. The listener captures it
                            // as an effectively final local.
                            String personBaseInfoList = GsonUtils.toJson(exams);
                            RetrofitClient.getRetrofit().newBuilder()
                                    .baseUrl(UrlUtil.getQuestionUrl2())
                                    .build().create(PartyApiService.class)
                                    .addCafeQuestionnaireResult(Constants.getToken(),Constants.getSid(),questionnaireId, personBaseInfoList)
                                    .compose(new SchedulerTransformer<>())
                                    .subscribe(new ProgressSubscriber(CadreAssessmentAnswerActivity.this, new ResultCallback() {
                                        @Override
                                        public void onNext(Object o) {
                                            onSubmitSuccess((NoDataBean) o);
                                        }

                                        public void onSubmitSuccess(NoDataBean response) {
                                            // The screen closes first, and the toast then uses the
                                            // application context, which stays valid after this
                                            // activity finishes.
                                            CadreAssessmentAnswerActivity.this.finish();
                                            Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }));
                        }
                    })
                    .show();
        } else {
            // Same request and callbacks as the confirmed path in the dialog.
            String personBaseInfoList = GsonUtils.toJson(exams);
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getQuestionUrl2())
                    .build().create(PartyApiService.class)
                    .addCafeQuestionnaireResult(Constants.getToken(),Constants.getSid(),questionnaireId, personBaseInfoList)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            onSubmitSuccess((NoDataBean) o);
                        }

                        public void onSubmitSuccess(NoDataBean response) {
                            CadreAssessmentAnswerActivity.this.finish();
                            Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
}
