/*
 * Lets the user score one person's questionnaire and submit the scores. loadData requests the exam
 * detail for the intent's "id" with paper type "3" and appends its sections to sonList, which the
 * adapter shares. commitAnswers walks every problem in those sections, reading each
 * inputScoreLocal. It refuses to send anything if any score is missing; otherwise it posts the
 * answers as one JSON string. On success it broadcasts NotifyCadreAssessmentListBean, returns
 * RESULT_OK to the caller and finishes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseCommitBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalQuestionCommitAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ComprehensiveAppraisalPeopleResultCommitActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Comes from the "id" extra, which the list screen fills with examinationId; it is sent both
     * to load the detail and to submit.
     */
    private String assessmentId;
    /**
     * Sent unchanged as the paper-type argument of each detail request.
     */
    private String paperType = "3";
    /**
     * The adapter receives this same list, so commitAnswers reads scores from the same Problem
     * objects the adapter displays.
     */
    private List<ComprehensiveAppraisalQuestionDetailBean.Sonlist> sonList;
    private ComprehensiveAppraisalQuestionCommitAdapter commitAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_comprehensive_appraisal_people_result_commit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        // The commit label is hidden by default in the shared title bar, so this screen gives it
        // text, colour and visibility.
        tvCommit.setText("提交");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        assessmentId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if(name != null){
            tvTitle.setText(name);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sonList = new ArrayList<>();
        commitAdapter = new ComprehensiveAppraisalQuestionCommitAdapter(this,sonList);
        rvList.setAdapter(commitAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Both the back and commit views route here, and the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                commitAnswers();
                break;
        }
    }

    private void loadData(){
        // Uses the question base URL and sends the stored token and sid along with the assessment
        // id.
        PartyApiService userService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        userService.getComprehensiveExamDetail(Constants.getToken(),Constants.getSid(),assessmentId,paperType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleDetail((ComprehensiveAppraisalQuestionDetailBean) data);
                    }

                    public void handleDetail(ComprehensiveAppraisalQuestionDetailBean bean) {
                        showData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(ComprehensiveAppraisalQuestionDetailBean detail){
        if(detail == null){
            return;
        }
        if(detail.sonlist != null){
            // Appends to the list created in initView; a null sonlist adds nothing.
            sonList.addAll(detail.sonlist);
        }
        // The no-data label is shown whenever the list is still empty after the load, including
        // when sonlist was null.
        if(sonList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
        commitAdapter.notifyDataSetChanged();
    }

    /**
     * 提交考评内容
     */
    private void commitAnswers(){
        Log.e("tag",sonList.size()+"");
        List<QuestionnaireResponseCommitBean> answerList = new ArrayList<>();
        // For example, sections holding 2 problems and 1 problem, all scored, produce 3 answers in
        // order; a section with a null problem list is skipped.
        for(int i=0;i<sonList.size();i++){
            List<ComprehensiveAppraisalQuestionDetailBean.Problem> problems = sonList.get(i).problem;
            if(problems != null){
                for(int j=0;j<problems.size();j++){
                    QuestionnaireResponseCommitBean bean = new QuestionnaireResponseCommitBean();
                    bean.question_id = problems.get(j).question_id;
                    // Only the first option's OptionId is sent; a problem with no options leaves
                    // answer_id unset.
                    if(problems.get(j).optionlist != null && problems.get(j).optionlist.size() > 0){
                        bean.answer_id = problems.get(j).optionlist.get(0).OptionId;
                    }
                    // The first unscored problem stops the whole submission with a toast, and the
                    // answers gathered so far are discarded without any request.
                    if(problems.get(j).inputScoreLocal == null){
                        Toast.makeText(this,"必须全部测评",Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        // The numeric score is sent as text in short_answer.
                        bean.short_answer = String.valueOf(problems.get(j).inputScoreLocal);
                    }
                    answerList.add(bean);
                }
            }
        }
        Log.e("tag",answerList.size()+"");
        PartyApiService userService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // The whole answer list is serialized with GsonUtils and sent as a single string
        // parameter.
        userService.addCafeQuestionnaireResult(Constants.getToken(),Constants.getSid(),assessmentId, GsonUtils.toJson(answerList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleCommitResult((NoDataBean) data);
                    }

                    public void handleCommitResult(NoDataBean bean) {
                        // The event lets other screens subscribed to this bean refresh their
                        // assessment lists.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        // The result is set before finish so that the list screen's
                        // onActivityResult sees RESULT_OK and marks the row.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the entered scores intact, so the
                        // user can commit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
