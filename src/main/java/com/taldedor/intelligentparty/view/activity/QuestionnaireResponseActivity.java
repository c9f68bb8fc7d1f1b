/*
 * Lets the user answer one questionnaire, named by the "id" intent extra. initData fetches the
 * questionnaire from the question service, and showData fills the header and appends the questions
 * to the list the adapter shows. commit reads the adapter's current answers and copies them. It
 * drops unchecked options from choice questions and turns each remaining option into one
 * submission record. It then refuses when nothing is answered, asks for confirmation when some
 * questions are unanswered, or submits the records as JSON straight away. A successful submit
 * closes the screen.
 */
package com.taldedor.intelligentparty.view.activity;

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
import com.taldedor.intelligentparty.view.adapter.QuestionnaireResponseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class QuestionnaireResponseActivity extends BaseActivity2 {
    private QuestionnaireResponseAdapter adapter;
    /**
     * The adapter is given this list in initView; showData appends to it and then notifies the
     * adapter, so the field must stay the same list instance.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean> examinations;
    private String questionnaireId;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_questionnaire_response;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        this.tvTitle.setText("问卷调查");
        // The commit button is shown only on this screen.
        this.tvCommit.setVisibility(View.VISIBLE);
        // The id is sent unchanged in both the fetch and the submit requests.
        this.questionnaireId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        this.examinations = new ArrayList();
        this.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rvList.setNestedScrollingEnabled(false);
        QuestionnaireResponseAdapter questionnaireResponseAdapter = new QuestionnaireResponseAdapter(this, this.examinations);
        this.adapter = questionnaireResponseAdapter;
        this.rvList.setAdapter(questionnaireResponseAdapter);
    }

    @Override
    public void initData() {
        // Each call builds a Retrofit from the shared client with the question base URL. The token
        // and sid come from Constants. A result goes to showData, and an error only shows its
        // message in a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getQuestionnaireResponse(Constants.getToken(), Constants.getSid(), this.questionnaireId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback<QuestionnaireResponseBean>() {
            @Override
            public void onNext(QuestionnaireResponseBean questionnaireResponseBean) {
                QuestionnaireResponseActivity.this.showData(questionnaireResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showData(QuestionnaireResponseBean response) {
        if (response == null) {
            return;
        }
        // Each header field is set only when the response carries it; a missing value leaves the
        // layout's text in place.
        if (response.examination_title != null) {
            this.tvName.setText(response.examination_title);
        }
        if (response.creat_time != null) {
            this.tvPublishTime.setText("发布时间:" + response.creat_time);
        }
        if (response.publisher != null) {
            this.tvPublishName.setText("发布人:" + response.publisher);
        }
        if (response.examination_list != null) {
            // Questions are appended after any items already in the list, not swapped in.
            this.examinations.addAll(response.examination_list);
            this.adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_commit})
    public void commit() {
        List<QuestionnaireResponseBean.ExaminationListBean> examinationList = this.adapter.getExaminationList();
        final List<QuestionnaireResponseBean.ExaminationListBean> answeredList = new ArrayList<>();
        final ArrayList commitList = new ArrayList();
        if (examinationList == null) {
            return;
        }
        for (int i = 0; i < examinationList.size(); i++) {
            // Each question is copied into a fresh bean, and its options are added to the copy's
            // own list, so the removals below do not shrink the list the adapter holds; the option
            // objects themselves are shared.
            QuestionnaireResponseBean.ExaminationListBean examinationListBean = new QuestionnaireResponseBean.ExaminationListBean();
            examinationListBean.type = examinationList.get(i).type;
            examinationListBean.title = examinationList.get(i).title;
            examinationListBean.question_id = examinationList.get(i).question_id;
            if (examinationList.get(i).options != null) {
                examinationListBean.options.addAll(examinationList.get(i).options);
            }
            answeredList.add(examinationListBean);
        }
        examinationList.size();
        // Choice questions keep only the checked options
        for (int i = 0; i < answeredList.size(); i++) {
            if ("1".equals(answeredList.get(i).type) || "2".equals(answeredList.get(i).type)) {
                for (int j = 0; j < answeredList.get(i).options.size(); j++) {
                    if (!answeredList.get(i).options.get(j).isCheck) {
                        // After a removal the next option shifts into index j, so j is stepped
                        // back to check it too. Example: [A unchecked, B checked]: A is removed at
                        // 0, j goes to -1 then 0, and B is kept.
                        answeredList.get(i).options.remove(j);
                        j--;
                    }
                }
            }
        }
        // One record is made per remaining option. A multi-choice question with two checked
        // options gives two records with the same question_id; for other types every option is
        // sent, and answer_content carries the typed text.
        for (int i = 0; i < answeredList.size(); i++) {
            for (int j = 0; j < answeredList.get(i).options.size(); j++) {
                QuestionnaireResponseCommitBean info = new QuestionnaireResponseCommitBean();
                info.answer_id = answeredList.get(i).options.get(j).answer_id;
                info.question_id = answeredList.get(i).question_id;
                info.short_answer = answeredList.get(i).options.get(j).answer_content;
                commitList.add(info);
            }
        }
        // hasAnswer becomes true if at least one question is answered; allAnswered becomes false
        // if any question is not.
        boolean hasAnswer = false;
        boolean allAnswered = true;
        for (int i = 0; i < answeredList.size(); i++) {
            if ("3".equals(answeredList.get(i).type)) {
                // A type "3" question counts as answered by the text of its first option, so it
                // needs at least one option.
                if (TextUtils.isEmpty(answeredList.get(i).options.get(0).answer_content)) {
                    allAnswered = false;
                } else {
                    hasAnswer = true;
                }
            } else if (answeredList.get(i).options.size() == 0) {
                allAnswered = false;
            } else {
                hasAnswer = true;
            }
        }
        // Example with three questions: none answered shows the "answer at least one" toast, one
        // answered opens the confirm dialog, and all answered submits at once.
        if (!hasAnswer) {
            Toast.makeText(this, "至少回答一道题", Toast.LENGTH_SHORT).show();
        } else if (!allAnswered) {
            // The cancel button has no listener and only closes the dialog; confirming sends the
            // same request as the all-answered branch.
            new AlertDialog.Builder(this).setMessage("还有未答的题，确定要提交吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    String json = GsonUtils.toJson(commitList);
                    RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).addCafeQuestionnaireResult(Constants.getToken(), Constants.getSid(), QuestionnaireResponseActivity.this.questionnaireId, json).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(QuestionnaireResponseActivity.this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            // The toast uses the application context, so it can still show after
                            // this activity finishes.
                            QuestionnaireResponseActivity.this.finish();
                            Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
                }
            }).show();
        } else {
            String json = GsonUtils.toJson(commitList);
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).addCafeQuestionnaireResult(Constants.getToken(), Constants.getSid(), this.questionnaireId, json).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                @Override
                public void onNext(NoDataBean noDataBean) {
                    QuestionnaireResponseActivity.this.finish();
                    Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the screen stays open with the answers intact, so the user can
                    // tap commit again.
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }
}
