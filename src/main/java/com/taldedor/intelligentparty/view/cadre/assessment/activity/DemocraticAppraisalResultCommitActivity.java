/*
 * Loads a democratic appraisal and all of its questionnaires, lets the user pick options, and
 * submits the choices. initView points the adapter at the shared problems list. initData fetches
 * the assessment detail, then each questionnaire in turn, appending its problems and recording in
 * problemOwners which examination id each came from. When loading completes, the header texts are
 * filled and the list is refreshed. submitAnswers groups the selected options by examination id
 * and sends them only when every questionnaire has loaded and each one with problems has an
 * answer, then posts a refresh event and closes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import rx.Subscriber;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseCommitBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.DemocraticAppraisalQuestionnaireResponseAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CommitQuestionResultBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.MultiQuestionCommitBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import rx.Observable;
import rx.functions.Func1;

public class DemocraticAppraisalResultCommitActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shown at the start of initData and dismissed when the loading chain completes or fails.
     */
    private XProgressDialog progressDialog;
    /**
     * Read from the "id" intent extra and passed unchanged to the detail request.
     */
    private String assessmentId;

    /**
     * Holds the same list instance as problems, so rows added in onNext appear once
     * showAssessmentInfo calls notifyDataSetChanged.
     */
    private DemocraticAppraisalQuestionnaireResponseAdapter adapter;

    /**
     * Assigned inside flatMap, possibly to null; showAssessmentInfo checks for null before reading
     * it.
     */
    private CadreAssessmentDetailBean detailBean;

    /**
     * Problems from all questionnaires in load order; submitAnswers reads the isSelectedLocal
     * flags on their options.
     */
    private List<QuestionnaireDetailBean.Problem> problems;

    /**
     * Filled in the order of the detail's questionnaireList. problemOwners maps each problem to
     * an index here.
     */
    private List<String> examinationIds = new ArrayList<>();

    /** Index in examinationIds of the questionnaire that each entry of problems came from. */
    private List<Integer> problemOwners = new ArrayList<>();

    /** Number of questionnaires received so far, in examinationIds order. */
    private int loadedCount;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        assessmentId = getIntent().getStringExtra("id");

        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);

        tvTitle.setText("考评详情");
        // Turns off nested scrolling for the list so it does not take part in nested scrolling
        // with a parent view.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Must exist before the adapter is built, because the adapter receives this instance;
        // replacing the list later would detach it from the adapter.
        problems = new ArrayList<>();
        adapter = new DemocraticAppraisalQuestionnaireResponseAdapter(this, problems);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        // The detail request uses the getBaseUrlJava base, while the questionnaire and commit
        // requests use getQuestionUrl.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Chain: one detail response, then one examination id per questionnaire, then one
        // questionnaire response per id, all delivered to the subscriber below.
        service.getAssessmentDetail(assessmentId)
                .compose(new Result2SchedulerTransformer<CadreAssessmentDetailBean>())
                .flatMap(new Func1<CadreAssessmentDetailBean, Observable<String>>() {

                    @Override
                    public Observable<String> call(CadreAssessmentDetailBean cadreAssessmentDetailBean) {
                        detailBean = cadreAssessmentDetailBean;
                        // If the detail or its questionnaireList is null, no ids are added,
                        // Observable.from emits nothing, and onCompleted runs with an empty list.
                        if(cadreAssessmentDetailBean != null && cadreAssessmentDetailBean.questionnaireList !=null){
                            for (int i = 0; i < cadreAssessmentDetailBean.questionnaireList.size(); i++) {
                                examinationIds.add(cadreAssessmentDetailBean.questionnaireList.get(i).examination_id);
                            }
                        }
                        // Emits each collected id as a separate item for concatMap.
                        return Observable.from(examinationIds);
                    }
                })
                .concatMap(new Func1<String, Observable<QuestionnaireDetailBean>>() {

                    // Runs once per examination id. concatMap keeps the questionnaires in id
                    // order, so onNext can tell which id each questionnaire belongs to.
                    @Override
                    public Observable<QuestionnaireDetailBean> call(String examinationId) {
                        String token =  Constants.getToken();
                        String sid =  Constants.getSid();
                        String baseUrl =  UrlUtil.getQuestionUrl();
                        // Each call builds a Retrofit instance from the shared one with the
                        // question base URL and sends the token, the sid and the id.
                        return RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                                .getQuestionnaireDetail(Constants.getToken(),  Constants.getSid(), examinationId)
                                .compose(new SchedulerTransformer<QuestionnaireDetailBean>());
                    }
                })
                .subscribe(new Subscriber<QuestionnaireDetailBean>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted","---------");
                        if(progressDialog!=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Reached only on success; after an error the header texts are not filled
                        // and the list is not refreshed.
                        showAssessmentInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(progressDialog!=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Uses the application context for the toast instead of the activity.
                        Toast.makeText(MyApplication.getmContext(),"获取信息失败",Toast.LENGTH_SHORT).show();
                        Log.e("onError","---------");
                    }

                    @Override
                    public void onNext(QuestionnaireDetailBean questionnaireDetailBean) {
                        Log.e("onNext","---------");
                        // A questionnaire with a null problem list adds nothing but still advances
                        // loadedCount. Example: for ids [A, B, C] where A has 2 problems, B has
                        // none and C has 1, problemOwners becomes [0, 0, 2] and loadedCount
                        // becomes 3.
                        if(questionnaireDetailBean.problem!=null){
                            for (int k = 0; k < questionnaireDetailBean.problem.size(); k++) {
                                problemOwners.add(loadedCount);
                            }
                            problems.addAll(questionnaireDetailBean.problem);
                        }
                        // Counts responses, not problems, so it always equals the examinationIds
                        // index of the next questionnaire to arrive.
                        loadedCount++;
                    }
                });
    }

    /**
     * Fills only the header fields that are non-null, then refreshes the list for the problems
     * added while loading.
     */
    private void showAssessmentInfo() {
        if(detailBean!=null){
            if(detailBean.title!=null){
                tvAppraisalTitle.setText(detailBean.title);
            }
            if(detailBean.content!=null){
                tvContent.setText(detailBean.content);
            }
            // Formats effectiveTime with the pattern yyyy-MM-dd HH:mm; the deadline label is shown
            // only when DateUtil returns a non-null string.
            String time = DateUtil.dateToString(new Date(detailBean.effectiveTime),"yyyy-MM-dd HH:mm");
            if(time!=null){
                tvTime.setText("截止时间:"+time);
            }
        }
        // Needed because onNext adds to problems without notifying the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_democratic_appraisal_result_commit;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Log.e("tag",problems.size()+"");
                submitAnswers();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one commit entry per examination id. Each entry carries at most the first selected
     * option of each problem of that questionnaire.
     */
    private void submitAnswers() {
        // Walks the loaded examination ids in order and builds one entry per id; the entry
        // receives the answers of the problems that problemOwners maps to it.
        List<MultiQuestionCommitBean> commitBeanList = new ArrayList<>();
        // Counts loaded questionnaires that have at least one problem; each of them must produce
        // an entry.
        int expected = 0;
        // problemOwners gives each problem's examination id position; those not loaded yet are not answered
        for (int i = 0; i < loadedCount; i++) {
            MultiQuestionCommitBean commitBean = new MultiQuestionCommitBean();
            commitBean.id = examinationIds.get(i);
            boolean hasProblem = false;
            for (int k = 0; k < problems.size(); k++) {
                // problemOwners holds Integer and i is int, so the comparison unboxes and compares
                // values, not references.
                if (problemOwners.get(k) != i) {
                    continue;
                }
                hasProblem = true;
                List<QuestionnaireDetailBean.Optionlist> optionlists = problems.get(k).optionlist;
                if(optionlists!=null){
                    for (int j = 0; j < optionlists.size(); j++) {
                        // The first selected option is taken and the break below skips the rest,
                        // so each problem sends at most one answer.
                        if(optionlists.get(j).isSelectedLocal){
                            QuestionnaireResponseCommitBean bean = new QuestionnaireResponseCommitBean();
                            // Copies the option's id, its title as the short answer, and its
                            // ListId as the question id.
                            bean.answer_id = optionlists.get(j).OptionId;
                            bean.short_answer = optionlists.get(j).Title;
                            bean.question_id = optionlists.get(j).ListId;
                            // answers stays null when nothing is selected for that questionnaire.
                            if(commitBean.answers==null){
                                commitBean.answers = new ArrayList<>();
                            }
                            commitBean.answers.add(bean);
                            break;
                        }
                    }
                }
            }
            // A questionnaire counts as needing an answer even if none of its problems has
            // options.
            if (hasProblem) {
                expected++;
            }
            // Entries with no selection are left out, so one unanswered questionnaire makes the
            // list shorter than expected and blocks the submission.
            if (commitBean.answers != null) {
                commitBeanList.add(commitBean);
            }
        }
        // every loaded examination id with problems must have an answer
        if(commitBeanList.isEmpty() || loadedCount!=examinationIds.size() || commitBeanList.size()!=expected){
            // Example: three ids all loaded, two with problems, only one answered gives expected 2
            // against a list size of 1, so the submission is refused. It is also refused when
            // loading stopped early, or when nothing was answered.
            Toast.makeText(this,"必须全部测评",Toast.LENGTH_SHORT).show();
            return;
        }
        // Serialises the entries, each holding an examination id and its answers, into one JSON
        // array.
        String json = GsonUtils.toJson(commitBeanList);
        Log.e("tag", json);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .commitQuestionnaireAnswers(Constants.getToken(), Constants.getSid(), json)
                .compose(new SchedulerTransformer<List<CommitQuestionResultBean>>())
                .subscribe(new ProgressSubscriber<List<CommitQuestionResultBean>>(this, new ResultCallback<List<CommitQuestionResultBean>>() {
                    @Override
                    public void onNext(List<CommitQuestionResultBean> beanList) {
                        // On success, posts NotifyCadreAssessmentListBean on the event bus for its
                        // subscribers, then closes this screen.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        DemocraticAppraisalResultCommitActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message and keeps the screen open so the user can
                        // retry.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }
}
