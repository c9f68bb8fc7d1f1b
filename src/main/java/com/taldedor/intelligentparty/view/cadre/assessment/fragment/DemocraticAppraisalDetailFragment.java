/*
 * Shows one democratic appraisal: its title, effective date and content, a questionnaire list and
 * the people who vote, grouped by department. initView wires two adapters to the checkList and
 * peopleGroups lists. initData fetches the detail for the record id from the arguments, and
 * bindDetail fills both lists from it. Each questionnaire entry carries its question as a JSON
 * string, and the voters arrive as a JSON array string, so both are parsed with GsonUtils before
 * being turned into the beans the adapters display.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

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
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentDemocraticAppraisalQuestionAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalQuestionCommitBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

//民主测评详情
public class DemocraticAppraisalDetailFragment extends BaseFragment2 {
    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_questionnaire)
    RecyclerView rvQuestionnaire;
    @BindView(R.id.rv_evaluation_people)
    RecyclerView rvEvaluationPeople;
    /**
     * checkList and peopleGroups are given to their adapters in initView, so bindDetail adds to
     * these same instances and then notifies the adapter.
     */
    private List<DemocraticAppraisalCheckListBean> checkList;
    private CadreAssessmentDemocraticAppraisalQuestionAdapter questionAdapter;
    private List<BaseDeptPeopleBean> peopleGroups;
    private BaseDeptPeopleAdapter peopleAdapter;
    private String recordId;
    /**
     * The four fixed answer labels attached, in this order, to every question parsed from the
     * detail.
     */
    private String[] optionNames = {"优秀", "称职", "基本称职", "不称职"};

    @Override
    public void initView() {
        if (getArguments() != null) {
            recordId = getArguments().getString("id");
        }
        checkList = new ArrayList<>();
        rvQuestionnaire.setNestedScrollingEnabled(false);
        rvQuestionnaire.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        questionAdapter = new CadreAssessmentDemocraticAppraisalQuestionAdapter(getContext(), checkList);
        rvQuestionnaire.setAdapter(questionAdapter);

        rvEvaluationPeople.setNestedScrollingEnabled(false);
        rvEvaluationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        peopleGroups = new ArrayList<>();
        peopleAdapter = new BaseDeptPeopleAdapter(getContext(), peopleGroups, false);
        rvEvaluationPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getCadreAssessmentDetail(recordId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<CadreAssessmentDetailBean>() {
                    @Override
                    public void onNext(CadreAssessmentDetailBean bean) {
                        bindDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null body leaves every view untouched; a null title or content is shown as empty text so
     * nothing stale remains.
     */
    private void bindDetail(CadreAssessmentDetailBean bean) {
        if (bean == null) return;
        if (bean.title != null) {
            tvAppraisalTitle.setText(bean.title);
        } else {
            tvAppraisalTitle.setText("");
        }
        if (bean.content != null) {
            tvContent.setText(bean.content);
        } else {
            tvContent.setText("");
        }
        // effectiveTime is read as milliseconds since the epoch and formatted to the minute; a
        // null result from the formatter blanks the date.
        String date = DateUtil.dateToString(new Date(bean.effectiveTime), "yyyy-MM-dd HH:mm");
        if (date != null) {
            tvDate.setText(date);
        } else {
            tvDate.setText("");
        }
        // Flattens all groups into one list with one item per questionnaire entry, e.g. groups of
        // 3 and 2 entries give 5 items; a group with a null questionnaireList adds nothing.
        if (bean.questionListGroupList != null) {
            for (int i = 0; i < bean.questionListGroupList.size(); i++) {
                List<QuestionnairePublishBean> questionnairePublishBeans = bean.questionListGroupList.get(i).questionnaireList;
                if (questionnairePublishBeans == null) continue;
                for (int j = 0; j < questionnairePublishBeans.size(); j++) {
                    DemocraticAppraisalCheckListBean checkListBean = new DemocraticAppraisalCheckListBean();
                    // An entry without examination_title is still added, but with no name, title,
                    // post or options set.
                    if (questionnairePublishBeans.get(j).examination_title != null) {
                        // examination_title holds a JSON object whose userName, title and postName
                        // fill the item, and each item gets fresh Option objects for the four
                        // labels, so no Option is shared between items.
                        DemocraticAppraisalQuestionCommitBean questionCommitBean = GsonUtils.fromJson(questionnairePublishBeans.get(j).examination_title, DemocraticAppraisalQuestionCommitBean.class);
                        checkListBean.name = questionCommitBean.userName;
                        checkListBean.title = questionCommitBean.title;
                        checkListBean.postName = questionCommitBean.postName;
                        checkListBean.options = new ArrayList<>();
                        for (int k = 0; k < optionNames.length; k++) {
                            DemocraticAppraisalCheckListBean.Option option = new DemocraticAppraisalCheckListBean.Option();
                            option.name = optionNames[k];
                            checkListBean.options.add(option);
                        }
                    }
                    // Items are appended without clearing checkList; this file loads the detail
                    // only from initData.
                    checkList.add(checkListBean);
                }
            }
            questionAdapter.notifyDataSetChanged();
        }
        if (bean.voteUsers != null) {
            // voteUsers is a JSON array string, and one department group is built per element.
            List<CadreAssessmentCommitPeopleBean> list = GsonUtils.fromJsonList(bean.voteUsers, CadreAssessmentCommitPeopleBean.class);
            // If parsing yields null the method returns here, after the questionnaire has already
            // been shown, and the people list is left as it was.
            if (list == null) return;
            for (int i = 0; i < list.size(); i++) {
                BaseDeptPeopleBean baseDeptPeopleBean = new BaseDeptPeopleBean();
                baseDeptPeopleBean.deptId = list.get(i).deptId;
                baseDeptPeopleBean.deptName = list.get(i).deptName;
                baseDeptPeopleBean.peopleList = new ArrayList<>();

                // Each option is one voter: eid, ename and imgPath become the person's id, name
                // and head image. A department with null options is still added, with an empty
                // people list.
                List<CadreAssessmentCommitPeopleBean.Option> options = list.get(i).options;
                if (options != null) {
                    for (int j = 0; j < options.size(); j++) {
                        BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                        people.userId = options.get(j).eid;
                        people.userName = options.get(j).ename;
                        people.userHead = options.get(j).imgPath;
                        baseDeptPeopleBean.peopleList.add(people);
                    }
                }
                peopleGroups.add(baseDeptPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.cadre_assessment_democratic_appraisal_detail;
    }
}
