/*
 * Shows one cadre assessment and lists the questionnaires in it that are to be scored. loadDetail
 * fetches the detail for the intent's "id" and hands it to showDetail. showDetail fills the header
 * (title, creator name, effective time and HTML content) and flattens the grouped questionnaires
 * into peopleList, one row per questionnaire. A row's commit callback opens
 * ComprehensiveAppraisalPeopleResultCommitActivity with request code 1. A RESULT_OK return then
 * marks that row's status "1" in place, without reloading. initListener and loadDetail both rely
 * on the adapter and list that initView creates.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalAssessmentPeopleListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalAssessmentPeopleBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * The activity and its adapter share one peopleList instance, so every change is made in place and
 * followed by an adapter notify call.
 */
public class ComprehensiveAppraisalAssessmentPeopleListActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_assessment_list)
    RecyclerView rvAssessmentList;

    /**
     * The assessment id from the launching intent; it is the only argument to
     * getCadreAssessmentInfo.
     */
    private String assessmentId;
    /**
     * Holds one row per questionnaire, and each row copies its group's eid and ename; it is
     * cleared and refilled by each showDetail call.
     */
    private List<ComprehensiveAppraisalAssessmentPeopleBean> peopleList;
    private ComprehensiveAppraisalAssessmentPeopleListAdapter peopleAdapter;
    /**
     * The row whose commit screen was opened last, so onActivityResult knows which row to update.
     */
    private int selectedPosition;

    @Override
    public int getLayout() {
        return R.layout.cadre_assessment_comprehensive_appraisal_assessment_people_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        tvTitle.setText("综合考评");
        assessmentId = getIntent().getStringExtra("id");
        // Makes the WebView's background fully transparent, both by colour 0 and by alpha 0, so
        // the layout behind it shows through the HTML content.
        wvContent.setBackgroundColor(0);
        wvContent.getBackground().setAlpha(0);
        // Turns off the list's own nested scrolling so that it does not take scroll gestures from
        // an enclosing scrollable view.
        rvAssessmentList.setNestedScrollingEnabled(false);
        rvAssessmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        peopleList = new ArrayList<>();
        // The adapter keeps this same list reference, which is why showDetail mutates peopleList
        // instead of replacing it.
        peopleAdapter = new ComprehensiveAppraisalAssessmentPeopleListAdapter(this,peopleList);
        rvAssessmentList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnCommitListener(new ComprehensiveAppraisalAssessmentPeopleListAdapter.OnCommitListener() {
            @Override
            public void onCommit(int position) {
                selectedPosition = position;
                Intent intent = new Intent(ComprehensiveAppraisalAssessmentPeopleListActivity.this,ComprehensiveAppraisalPeopleResultCommitActivity.class);
                // The row's examinationId is passed as "id", which the commit screen reads as its
                // own assessmentId; eName becomes that screen's title.
                intent.putExtra("id",peopleList.get(position).examinationId);
                intent.putExtra("name",peopleList.get(position).eName);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a back press on the commit screen leaves the row unchanged.
        // For example, a commit from row 2 sets peopleList[2].status to "1" and refreshes only
        // that row.
        if(requestCode == 1 && resultCode == RESULT_OK){
            peopleList.get(selectedPosition).status = "1";
            peopleAdapter.notifyItemChanged(selectedPosition);
        }
    }

    private void loadDetail(){
        // Builds a Retrofit instance from the shared client, but with the Java base URL; the
        // commit screen uses the question URL instead.
        PartyApiService userService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        userService.getCadreAssessmentInfo(assessmentId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleDetail((CadreAssessmentDetailBean) data);
                    }

                    public void handleDetail(CadreAssessmentDetailBean detailBean) {
                        showDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as a short toast of the exception message, using the
                        // application context; the screen keeps whatever it showed before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(CadreAssessmentDetailBean detail){
        // A null body leaves every view and the list unchanged.
        if(detail == null){
            return;
        }
        if(detail.title != null){
            tvAppraisalTitle.setText(detail.title);
        }
        if(detail.content != null){
            wvContent.loadDataWithBaseURL(null,detail.content,"text/html","utf-8",null);
        }
        // effectiveTime is handed to the Date constructor, so it is read as milliseconds since the
        // epoch and shown as "yyyy-MM-dd HH:mm".
        String timeStr = DateUtil.dateToString(new Date(detail.effectiveTime),"yyyy-MM-dd HH:mm");
        if(timeStr != null){
            tvTime.setText(timeStr);
        }else{
            tvTime.setText("");
        }
        if(detail.creatorUser != null){
            if(detail.creatorUser.Name != null){
                tvName.setText(detail.creatorUser.Name);
            }
        }
        // Clearing first means a repeated load replaces the rows instead of appending duplicates.
        peopleList.clear();
        if(detail.questionListGroupList != null){
            // For example, two groups holding 3 questionnaires and a null list give 3 rows, each
            // tagged with the first group's eid and ename; a group whose questionnaireList is null
            // adds no rows.
            for(int i=0;i<detail.questionListGroupList.size();i++){
                List<QuestionnairePublishBean> questionList = detail.questionListGroupList.get(i).questionnaireList;
                if(questionList != null) {
                    for(int j=0;j<questionList.size();j++){
                        ComprehensiveAppraisalAssessmentPeopleBean bean = new ComprehensiveAppraisalAssessmentPeopleBean();
                        bean.eId = detail.questionListGroupList.get(i).eid;
                        bean.eName = detail.questionListGroupList.get(i).ename;
                        bean.examinationId = questionList.get(j).examination_id;
                        bean.examinationTitle = questionList.get(j).examination_title;
                        bean.creatTime = questionList.get(j).creat_time;
                        bean.status = questionList.get(j).status;
                        peopleList.add(bean);
                    }
                }
            }
        }
        // The whole list is rebuilt here, so a full data-set refresh is used rather than per-item
        // notifications.
        peopleAdapter.notifyDataSetChanged();
    }
}
