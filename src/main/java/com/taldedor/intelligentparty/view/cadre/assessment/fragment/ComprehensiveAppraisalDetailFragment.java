/*
 * Shows the details of one comprehensive appraisal, chosen by the "id" fragment argument. initView
 * reads that id and sets up a transparent WebView and three vertical lists, each backed by an
 * empty list kept in a field. initData then fetches the appraisal detail over Retrofit, and the
 * success callback hands the result to bindDetail. bindDetail fills the title, date and HTML
 * content, copies the questionnaire entries, and turns two JSON people strings into department
 * groups for the two people lists. initView must run before initData, because bindDetail writes
 * into the lists and adapters created there.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalCheckListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 综合测评详情
 */

public class ComprehensiveAppraisalDetailFragment extends BaseFragment2 {


    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_assessment_list)
    RecyclerView rvAssessmentList;
    private ComprehensiveAppraisalCheckListAdapter checkListAdapter;
    /**
     * Read from the "id" argument; it stays null when the fragment has no arguments and is then
     * passed as is to the detail request.
     */
    private String appraisalId;

    @BindView(R.id.rv_evaluation_people)
    RecyclerView rvEvaluationPeople;
    @BindView(R.id.rv_participation_people)
    RecyclerView rvParticipationPeople;
    /**
     * Filled from voteUsers in bindDetail, one BaseDeptPeopleBean per department entry with its
     * people.
     */
    private List<BaseDeptPeopleBean> evaluationPeopleList;
    private BaseDeptPeopleAdapter evaluationPeopleAdapter;
    /**
     * Filled from examineeUsers in bindDetail, in the same department-with-people form.
     */
    private List<BaseDeptPeopleBean> participationPeopleList;
    private BaseDeptPeopleAdapter participationPeopleAdapter;
    private List<QuestionnairePublishBean> questionnaireList;

    @Override

    public void initView() {
        if (getArguments() != null) {
            appraisalId = getArguments().getString("id");
        }

        // Colour 0 is fully transparent, and the background drawable's alpha is set to 0 as well,
        // so the HTML is drawn over whatever lies behind the WebView.
        wvContent.setBackgroundColor(0);
        wvContent.getBackground().setAlpha(0);

        // Nested scrolling is turned off for all three lists, so none of them takes part in nested
        // scrolling with an enclosing scrolling parent.
        rvAssessmentList.setNestedScrollingEnabled(false);
        rvEvaluationPeople.setNestedScrollingEnabled(false);
        rvParticipationPeople.setNestedScrollingEnabled(false);

        // Each list gets a vertical LinearLayoutManager and an adapter built over a new empty list
        // kept in a field; bindDetail later fills that field and calls notifyDataSetChanged.
        rvAssessmentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        questionnaireList = new ArrayList<>();
        checkListAdapter = new ComprehensiveAppraisalCheckListAdapter(getContext(), questionnaireList, false);
        rvAssessmentList.setAdapter(checkListAdapter);


        rvEvaluationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        evaluationPeopleList = new ArrayList<>();
        evaluationPeopleAdapter = new BaseDeptPeopleAdapter(getContext(), evaluationPeopleList, false);
        rvEvaluationPeople.setAdapter(evaluationPeopleAdapter);

        rvParticipationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        participationPeopleList = new ArrayList<>();
        participationPeopleAdapter = new BaseDeptPeopleAdapter(getContext(), participationPeopleList, false);
        rvParticipationPeople.setAdapter(participationPeopleAdapter);
    }

    @Override
    public void initData() {
        requestDetail();
    }

    private void requestDetail() {
        // Builds a Retrofit instance from the shared client with the Java base URL from UrlUtil,
        // then requests the appraisal detail by appraisalId; on success the callback casts the
        // result to CadreAssessmentDetailBean and binds it.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCadreAssessmentInfo(appraisalId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((CadreAssessmentDetailBean) o);
                    }

                    public void onDetailLoaded(CadreAssessmentDetailBean detailBean) {
                        bindDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A failure only shows the exception message as a short toast through the
                        // application context; the views keep whatever they already showed.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindDetail(CadreAssessmentDetailBean dataBean) {
        // A null detail leaves every view unchanged.
        if (dataBean == null) {
            return;
        }
        // A null title clears the text view rather than leaving older text in place.
        if (dataBean.title != null) {
            tvAppraisalTitle.setText(dataBean.title);
        } else {
            tvAppraisalTitle.setText("");
        }

        // Content is loaded as UTF-8 HTML with no base URL; with null content the WebView keeps
        // what it had.
        if (dataBean.content != null) {
            wvContent.loadDataWithBaseURL(null, dataBean.content, "text/html", "utf-8", null);
        }

        // effectiveTime goes to Date's millisecond constructor and is formatted as year-month-day
        // with 24-hour time to the minute; a null result from DateUtil clears the date view.
        String publishDate = DateUtil.dateToString(new Date(dataBean.effectiveTime), "yyyy-MM-dd HH:mm");
        if (publishDate != null) {
            tvDate.setText(publishDate);
        } else {
            tvDate.setText("");
        }

        // Questionnaire entries are appended to the list already held, not swapped in; a null or
        // empty list leaves the check list untouched.
        if (dataBean.questionnaireList != null && dataBean.questionnaireList.size() > 0) {
            questionnaireList.addAll(dataBean.questionnaireList);
            checkListAdapter.notifyDataSetChanged();
        }

        // examineeUsers is parsed as a JSON array; each entry becomes one department group whose
        // People take eid, ename and imgPath from its options, and the groups go to the
        // participation list. An entry with null options still becomes a group with no people.
        // Example: two entries with 3 and 0 options give two groups holding 3 and 0 people.
        if (dataBean.examineeUsers != null) {
            List<CadreAssessmentCommitPeopleBean> examineeList = (List<CadreAssessmentCommitPeopleBean>) GsonUtils.fromJsonList(dataBean.examineeUsers, CadreAssessmentCommitPeopleBean.class);
            if (examineeList != null) {
                for (int i = 0; i < examineeList.size(); i++) {
                    BaseDeptPeopleBean deptBean = new BaseDeptPeopleBean();
                    deptBean.deptId = examineeList.get(i).deptId;
                    deptBean.deptName = examineeList.get(i).deptName;
                    deptBean.peopleList = new ArrayList<>();
                    List<CadreAssessmentCommitPeopleBean.Option> options = examineeList.get(i).options;
                    if (options != null) {
                        for (int k = 0; k < options.size(); k++) {
                            BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                            people.userId = options.get(k).eid;
                            people.userName = options.get(k).ename;
                            people.userHead = options.get(k).imgPath;
                            deptBean.peopleList.add(people);
                        }
                    }
                    participationPeopleList.add(deptBean);
                }
                participationPeopleAdapter.notifyDataSetChanged();
            }
        }

        // voteUsers gets the same conversion, but its groups go to the evaluation list.
        if (dataBean.voteUsers != null) {
            List<CadreAssessmentCommitPeopleBean> voteUserList = (List<CadreAssessmentCommitPeopleBean>) GsonUtils.fromJsonList(dataBean.voteUsers, CadreAssessmentCommitPeopleBean.class);
            if (voteUserList != null) {
                for (int i = 0; i < voteUserList.size(); i++) {
                    BaseDeptPeopleBean deptBean = new BaseDeptPeopleBean();
                    deptBean.deptId = voteUserList.get(i).deptId;
                    deptBean.deptName = voteUserList.get(i).deptName;
                    deptBean.peopleList = new ArrayList<>();
                    List<CadreAssessmentCommitPeopleBean.Option> options = voteUserList.get(i).options;
                    if (options != null) {
                        for (int k = 0; k < options.size(); k++) {
                            BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                            people.userId = options.get(k).eid;
                            people.userName = options.get(k).ename;
                            people.userHead = options.get(k).imgPath;
                            deptBean.peopleList.add(people);
                        }
                    }
                    evaluationPeopleList.add(deptBean);
                }
                evaluationPeopleAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_comprehensive_appraisal_detail;
    }

    @Override
    public void initListener() {

    }
}
