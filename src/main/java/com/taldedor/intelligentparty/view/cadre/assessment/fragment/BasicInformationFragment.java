/*
 * Loads one cadre assessment from the server by the "id" argument and fills an edit form with it:
 * title, deadline, content, grouped evaluators and examinees, and a question list. Pickers and
 * selector activities change the form. The result returns through onActivityResult into the same
 * lists the adapters display, so every change must be followed by a refresh of the adapter. The
 * type from the detail response decides whether the examinee section is shown and which question
 * adapter is attached. tv_save either saves the form, or saves it and then updates the auditor,
 * depending on the "status" argument. tv_delete removes the assessment. On success each of these
 * posts a NotifyCadreAssessmentListBean event and finishes the host activity. The lists are
 * created in initView, so initView must run before initListener, initData or any result arrives.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.AddAppraisalLibraryDemocraticAppraisalActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentAppraisalLibrarySelectActivity;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalCheckListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.DemocraticAppraisalCheckListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalQuestionCommitBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * ButterKnife binds the views below and routes the listed clicks to onViewClicked.
 */
public class BasicInformationFragment extends BaseFragment2 {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_evaluation_people)
    RecyclerView rvEvaluationPeople;
    @BindView(R.id.rv_participation_people)
    RecyclerView rvParticipationPeople;
    @BindView(R.id.rv_assessment_list)
    RecyclerView rvAssessmentList;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Renders evaluationDepts. The adapter holds that same list instance, so clearing or adding to
     * it in place only shows after refresh().
     */
    private BaseDeptPeopleAdapter evaluationAdapter;// 测评人员
    /**
     * Flat evaluator selection, serialized into the selector intent so the selector opens with it
     * preselected. It is kept in step with evaluationDepts when the detail loads and when request
     * 1 returns.
     */
    private List<BaseSelectPeopleBean> evaluationPeople;// 已选
    /**
     * Evaluators grouped by department as the adapter shows them. saveDraft and submitForReview
     * build voteUsers from this list, not from evaluationPeople.
     */
    private List<BaseDeptPeopleBean> evaluationDepts;// 数据源
    private BaseDeptPeopleAdapter participationAdapter;//被考评人员
    /**
     * Flat examinee selection passed to the selector with request code 2.
     */
    private List<BaseSelectPeopleBean> participationPeople;//已选
    /**
     * Examinees grouped by department. Save builds examineeUsers from this list for type "2".
     */
    private List<BaseDeptPeopleBean> participationDepts;//数据源
    /**
     * Set only from the detail response, so it is null until loadAssessmentDetail succeeds; the
     * add-question button does nothing while it is null.
     */
    private String assessmentType;// 考核方式 1为个评  2为综合
    private DemocraticAppraisalCheckListAdapter democraticAdapter;// 个评考核adapter
    /**
     * Mirrors the question rows loaded from the detail. onDelete removes from it only when the
     * deleted position falls inside it.
     */
    private List<DemocraticAppraisalCheckListBean> selectedDemocraticItems;// 已选
    /**
     * Rows the democratic adapter shows. A loaded row at index i pairs with examinationIds at
     * index i.
     */
    private List<DemocraticAppraisalCheckListBean> democraticItems;// 已选
    private ComprehensiveAppraisalCheckListAdapter comprehensiveAdapter;// 综合考评adapter
    /**
     * Rows the comprehensive adapter shows: the loaded items first, then any picked from the
     * library.
     */
    private List<QuestionnairePublishBean> comprehensiveItems;// 已选
    /**
     * Sent with every request here: detail, delete, save and auditor update.
     */
    private String assessmentId;// 考评id
    /**
     * Picks the tv_save label and action. Any value other than "0" or "3" keeps the layout's label
     * and makes tv_save do nothing.
     */
    private String status;//0保存，3重新提交审核
    /**
     * Sent to updateAuditorId only after a successful save on the resubmit path.
     */
    private String auditorId;//审批人id
    /**
     * Question ids for type "1", joined with commas on save. onDelete removes by the same position
     * as in democraticItems, so the two lists must stay in the same order.
     */
    private List<String> examinationIds = new ArrayList<>();
    /**
     * Prefix of comprehensiveItems that came from the server. Its size marks where library picks
     * start, both when opening the library and when merging what it returns.
     */
    private List<QuestionnairePublishBean> originalItems;//初始化综合考评选中项
    @BindView(R.id.ll_participation_layout)
    LinearLayout llParticipationLayout;//被考评人layout

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_basic_information;
    }

    @Override
    public void initView() {
        // Without arguments, the id, status and auditorId stay null.
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
            status = getArguments().getString("status");
            auditorId = getArguments().getString("auditorId");
        }
        if ("0".equals(status)) {
            tvSave.setText("保存");
        } else if ("3".equals(status)) {
            tvSave.setText("重新提交审核");
        }

        // 测评人员
        evaluationPeople = new ArrayList<>();
        // Nested scrolling is turned off on each list so it does not scroll on its own inside the
        // page.
        rvEvaluationPeople.setNestedScrollingEnabled(false);
        rvEvaluationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        evaluationDepts = new ArrayList<>();
        // Both people adapters are created with the same true flag and an empty list that fills in
        // later.
        evaluationAdapter = new BaseDeptPeopleAdapter(getContext(), evaluationDepts, true);
        rvEvaluationPeople.setAdapter(evaluationAdapter);
        // 被考评人员
        participationPeople = new ArrayList<>();
        rvParticipationPeople.setNestedScrollingEnabled(false);
        rvParticipationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        participationDepts = new ArrayList<>();
        participationAdapter = new BaseDeptPeopleAdapter(getContext(), participationDepts, true);
        rvParticipationPeople.setAdapter(participationAdapter);
        // 考核问题
        rvAssessmentList.setNestedScrollingEnabled(false);
        rvAssessmentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        selectedDemocraticItems = new ArrayList<>();
        democraticItems = new ArrayList<>();
        democraticAdapter = new DemocraticAppraisalCheckListAdapter(getContext(), democraticItems);

        originalItems = new ArrayList<>();
        comprehensiveItems = new ArrayList<>();
        // The comprehensive adapter is created with a true flag, like the people adapters.
        comprehensiveAdapter = new ComprehensiveAppraisalCheckListAdapter(getContext(), comprehensiveItems, true);
    }

    /**
     * Built once in initListener and reused for every tap on the date row, which therefore must
     * come after initListener.
     */
    private TimePickerView deadlinePicker;

    @Override
    public void initListener() {
        // The chosen date is checked against the current time before it is written, so the label
        // never gets a past deadline from the picker.
        deadlinePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern used to parse tvDeadline in onViewClicked and both save paths, so
                // the text round-trips.
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the view passed to show(), which here is always tvDeadline.
                if (v.getId() == R.id.tv_deadline) {
                    // Example: now 10:00, pick 09:30 of the same day gives getTime() below the
                    // current millis, so a toast shows and the label keeps its old text.
                    if (System.currentTimeMillis() > date.getTime()) {
                        Toast.makeText(getContext(), "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        tvDeadline.setText(format2.format(date));
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // A democratic row delete removes the same index from the display list and from
        // examinationIds to keep them paired.
        democraticAdapter.setOnDeleteListener(new DemocraticAppraisalCheckListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Rows added through request 4 sit past the loaded ones and were never put in
                // selectedDemocraticItems, so the bound check skips them.
                if (pos < selectedDemocraticItems.size()) {
                    selectedDemocraticItems.remove(pos);
                }
                democraticItems.remove(pos);
                examinationIds.remove(pos);
                democraticAdapter.refresh();
            }
        });
        // Removing a loaded row also shrinks originalItems, so the prefix length still equals the
        // loaded rows still shown. Example: two loaded plus two picked; delete pos 1 leaves one
        // loaded, three total; then delete pos 2 leaves the prefix at one.
        comprehensiveAdapter.setOnDeleteListener(new ComprehensiveAppraisalCheckListAdapter.DeleteListener() {
            @Override
            public void onDelete(int pos) {
                if (pos < originalItems.size()) {
                    originalItems.remove(pos);
                }
                comprehensiveItems.remove(pos);
                comprehensiveAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The form stays empty until the detail request returns.
        loadAssessmentDetail();
    }

    /**
     * 获取考评详情数据
     */
    private void loadAssessmentDetail() {
        // A new Retrofit instance is built on the Java base URL for each call. The transformer
        // unwraps the result, and ProgressSubscriber shows progress against the host activity.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(ApiService.class)
                .getCadreAssessmentInfo(assessmentId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives Object; for this call it is cast to the detail
                        // bean.
                        handleDetail((CadreAssessmentDetailBean) o);
                    }

                    public void handleDetail(CadreAssessmentDetailBean bean) {
                        fillAssessmentDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is toasted, and the form stays as it
                        // was.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 根据type字段去判断返回过来的数据归属于哪一种考评方式
     */
    private void fillAssessmentDetail(CadreAssessmentDetailBean bean) {
        // A null body leaves the form blank, and assessmentType stays null.
        if (bean == null) {
            return;
        }
        if (bean.title != null) {
            etTitle.setText(bean.title);
        }
        // Zero is treated as no deadline. Otherwise the value is epoch milliseconds, formatted to
        // the picker's pattern.
        if (bean.effectiveTime != 0) {
            String endTime = DateUtil.dateToString(new Date(bean.effectiveTime), "yyyy-MM-dd HH:mm");
            if (endTime != null) {
                tvDeadline.setText(endTime);
            }
        }
        if (bean.content != null) {
            etContent.setText(bean.content);
        }
        // Only "1" takes the democratic branch; every other value, including null, takes the
        // comprehensive one.
        assessmentType = bean.type;
        if ("1".equals(assessmentType)) {// 干部民主考评
            llParticipationLayout.setVisibility(View.GONE);
            List<QuestionnairePublishBean> questionnaireList = bean.questionnaireList;
            if (questionnaireList != null) {
                // Each questionnaire entry becomes one row. Its examination_title holds JSON
                // parsed for the person name, title and post.
                for (int i = 0; i < questionnaireList.size(); i++) {
                    DemocraticAppraisalCheckListBean checkListBean = new DemocraticAppraisalCheckListBean();
                    String examination_title = questionnaireList.get(i).examination_title;
                    if (examination_title != null) {
                        DemocraticAppraisalQuestionCommitBean beanCommit = GsonUtils.fromJson(examination_title, DemocraticAppraisalQuestionCommitBean.class);
                        checkListBean.name = beanCommit.userName;
                        checkListBean.title = beanCommit.title;
                        checkListBean.postName = beanCommit.postName;
                    }
                    // The row and its id are added even when the title JSON is missing, so rows
                    // and ids keep the same positions.
                    democraticItems.add(checkListBean);
                    selectedDemocraticItems.add(checkListBean);
                    examinationIds.add(questionnaireList.get(i).examination_id);
                }
            }
            rvAssessmentList.setAdapter(democraticAdapter);
        } else {
            llParticipationLayout.setVisibility(View.VISIBLE);
            // 干部综合考评
            if (bean.questionnaireList != null) {
                // The same items go into both lists, so originalItems starts as an exact prefix of
                // comprehensiveItems.
                comprehensiveItems.addAll(bean.questionnaireList);
                originalItems.addAll(bean.questionnaireList);
            }
            rvAssessmentList.setAdapter(comprehensiveAdapter);
            if (bean.examineeUsers != null) {
                // examineeUsers is a JSON array of departments with options. Each option gives
                // both a flat selected person, for the selector, and a grouped People entry, for
                // display.
                List<CadreAssessmentCommitPeopleBean> beans = GsonUtils.fromJsonList(bean.examineeUsers, CadreAssessmentCommitPeopleBean.class);
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        BaseDeptPeopleBean beanX = new BaseDeptPeopleBean();
                        beanX.deptId = beans.get(i).deptId;
                        beanX.deptName = beans.get(i).deptName;
                        beanX.peopleList = new ArrayList<>();
                        List<CadreAssessmentCommitPeopleBean.Option> options = beans.get(i).options;
                        if (options != null) {
                            for (int j = 0; j < options.size(); j++) {
                                BaseSelectPeopleBean personBean = new BaseSelectPeopleBean();
                                personBean.userId = options.get(j).eid;
                                personBean.userName = options.get(j).ename;
                                // The flat entry carries its department so groupPeopleByDept can
                                // regroup it after a new selection.
                                personBean.deptId = beans.get(i).deptId;
                                personBean.deptName = beans.get(i).deptName;
                                participationPeople.add(personBean);
                                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                                people.userId = options.get(j).eid;
                                people.userName = options.get(j).ename;
                                people.userHead = options.get(j).imgPath;
                                beanX.peopleList.add(people);
                            }
                        }
                        // Departments are added in response order, one entry per group even if it
                        // has no options.
                        participationDepts.add(beanX);
                    }
                    // A single refresh after the whole list is built.
                    participationAdapter.refresh();
                }
            }
        }
        // Evaluators load the same way for both types.
        if (bean.voteUsers != null) {// 测评人员
            List<CadreAssessmentCommitPeopleBean> beans = GsonUtils.fromJsonList(bean.voteUsers, CadreAssessmentCommitPeopleBean.class);
            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    BaseDeptPeopleBean beanX = new BaseDeptPeopleBean();
                    beanX.deptId = beans.get(i).deptId;
                    beanX.deptName = beans.get(i).deptName;
                    beanX.peopleList = new ArrayList<>();
                    List<CadreAssessmentCommitPeopleBean.Option> options = beans.get(i).options;
                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            BaseSelectPeopleBean personBean = new BaseSelectPeopleBean();
                            personBean.userId = options.get(j).eid;
                            personBean.userName = options.get(j).ename;
                            personBean.deptId = beans.get(i).deptId;
                            personBean.deptName = beans.get(i).deptName;
                            // Keeps evaluationPeople matching evaluationDepts so the selector
                            // opens with the loaded evaluators.
                            evaluationPeople.add(personBean);
                            BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                            people.userId = options.get(j).eid;
                            people.userName = options.get(j).ename;
                            people.userHead = options.get(j).imgPath;
                            beanX.peopleList.add(people);
                        }
                    }
                    evaluationDepts.add(beanX);
                }
                evaluationAdapter.refresh();
            }
        }
    }

    @OnClick({R.id.ll_select_date, R.id.iv_add_evaluation_people, R.id.iv_add_participation_people, R.id.ll_add_appraisal, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                // The keyboard is closed first so it does not cover the picker.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current deadline; with an empty label it opens on the
                // current time.
                String time = tvDeadline.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    // Non-empty label text was written by the picker or the detail load in this
                    // same pattern.
                    calendar.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
                }
                deadlinePicker.setDate(calendar);
                deadlinePicker.show(tvDeadline);
                break;
            case R.id.iv_add_evaluation_people:
                Intent evaluationIntent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current flat selection goes out as JSON; onActivityResult handles the reply
                // under code 1, or code 2 for examinees.
                evaluationIntent.putExtra("select", GsonUtils.toJson(evaluationPeople));
                startActivityForResult(evaluationIntent, 1);
                break;
            case R.id.iv_add_participation_people:
                Intent participationIntent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                participationIntent.putExtra("select", GsonUtils.toJson(participationPeople));
                startActivityForResult(participationIntent, 2);
                break;
            case R.id.ll_add_appraisal:
                // Type "1" opens the custom question editor (code 4), type "2" opens the question
                // library (code 3), and any other type opens nothing.
                if ("1".equals(assessmentType)) {// 添加民主考评题目
                    Intent democraticAppraisalIntent = new Intent(getContext(), AddAppraisalLibraryDemocraticAppraisalActivity.class);
                    democraticAppraisalIntent.putExtra("appraisalType", "1");
                    startActivityForResult(democraticAppraisalIntent, 4);
                } else if ("2".equals(assessmentType)) {// 从题库选择综合考评题目
                    Intent appraisalLibraryIntent = new Intent(getContext(), CadreAssessmentAppraisalLibrarySelectActivity.class);
                    appraisalLibraryIntent.putExtra("appraisalType", "2");
                    // Only the items after the loaded prefix are sent, as the library's
                    // preselection. Example: two loaded items and five rows in all send rows 2 to
                    // 4, the three picked earlier.
                    appraisalLibraryIntent.putExtra("select", GsonUtils.toJson(new ArrayList<>(comprehensiveItems.subList(originalItems.size(), comprehensiveItems.size()))));
                    startActivityForResult(appraisalLibraryIntent, 3);
                }
                break;
            case R.id.tv_delete:
                // Runs at once on tap; on success the activity closes.
                deleteAssessment();
                break;
            case R.id.tv_save:
                // Status "0" saves the form as it is; "3" saves with full checks and then
                // resubmits for audit.
                if ("0".equals(status)) {//保存草稿
                    saveDraft();
                } else if ("3".equals(status)) {//重新提交审核
                    submitForReview();
                }
                break;
        }
    }

    /**
     * 删除考评
     */
    private void deleteAssessment() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(ApiService.class)
                .deleteCadreAssessment(assessmentId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to Integer; only success matters here, since the id
                        // is not used.
                        handleResult((Integer) o);
                    }

                    public void handleResult(Integer id) {
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // A detached fragment has no activity, so the finish is skipped.
                        if (getActivity() != null)
                            getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // Checks only the title and a past deadline. Empty deadline, content, questions or people
        // are still sent, unlike submitForReview.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String timelimit = tvDeadline.getText().toString().trim();
        Date date = DateUtil.string2date(timelimit, "yyyy-MM-dd HH:mm");
        // A deadline that parses to a time before now stops the save. A null parse skips this
        // check and sends the text as it is.
        if (date != null && date.getTime() < System.currentTimeMillis()) {
            Toast.makeText(getContext(), "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        // Joins ids with commas and drops the last one. Example: a, b, c gives "a,b,c," and then
        // "a,b,c". An empty list stays "".
        StringBuilder titleIds = new StringBuilder();
        // Stays null for type "1", so examineeUsersJson is sent as null.
        List<CadreAssessmentCommitPeopleBean> examineeUsers = null;
        if ("1".equals(assessmentType)) {
            for (int i = 0; i < examinationIds.size(); i++) {
                titleIds.append(examinationIds.get(i)).append(",");
            }
            if (titleIds.length() > 0) {
                titleIds.deleteCharAt(titleIds.length() - 1);
            }
        } else if ("2".equals(assessmentType)) {
            // For type "2" the ids come from comprehensiveItems in display order, loaded items
            // first.
            for (int i = 0; i < comprehensiveItems.size(); i++) {
                titleIds.append(comprehensiveItems.get(i).examination_id).append(",");
            }
            if (titleIds.length() > 0) {
                titleIds.deleteCharAt(titleIds.length() - 1);
            }
            titleIds.toString();
            examineeUsers = new ArrayList<>();
            // Rebuilt from the grouped participationDepts, one entry per department with one
            // option per person.
            for (int i = 0; i < participationDepts.size(); i++) {
                CadreAssessmentCommitPeopleBean commitPeopleBean = new CadreAssessmentCommitPeopleBean();
                commitPeopleBean.deptId = participationDepts.get(i).deptId;
                commitPeopleBean.deptName = participationDepts.get(i).deptName;
                commitPeopleBean.options = new ArrayList<>();
                List<BaseDeptPeopleBean.People> peopleList = participationDepts.get(i).peopleList;
                for (int j = 0; j < peopleList.size(); j++) {
                    CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                    option.eid = peopleList.get(j).userId;
                    option.ename = peopleList.get(j).userName;
                    option.imgPath = peopleList.get(j).userHead;
                    commitPeopleBean.options.add(option);
                }
                examineeUsers.add(commitPeopleBean);
            }
        }
        // Built for every type, even with no departments.
        List<CadreAssessmentCommitPeopleBean> voteUsers = new ArrayList<>();
        for (int i = 0; i < evaluationDepts.size(); i++) {
            CadreAssessmentCommitPeopleBean commitPeopleBean = new CadreAssessmentCommitPeopleBean();
            commitPeopleBean.deptId = evaluationDepts.get(i).deptId;
            commitPeopleBean.deptName = evaluationDepts.get(i).deptName;
            commitPeopleBean.options = new ArrayList<>();
            List<BaseDeptPeopleBean.People> peopleList = evaluationDepts.get(i).peopleList;
            for (int j = 0; j < peopleList.size(); j++) {
                CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                option.eid = peopleList.get(j).userId;
                option.ename = peopleList.get(j).userName;
                option.imgPath = peopleList.get(j).userHead;
                commitPeopleBean.options.add(option);
            }
            voteUsers.add(commitPeopleBean);
        }
        String examineeUsersJson = null;
        if (examineeUsers != null) {
            examineeUsersJson = GsonUtils.toJson(examineeUsers);
        }

        // The same endpoint used by submitForReview, with assessmentId identifying the record to
        // update.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(ApiService.class)
                .insertOrUpdateCadreAssessment(assessmentId,
                        GsonUtils.toJson(voteUsers),
                        examineeUsersJson,
                        title,
                        content,
                        assessmentType,
                        timelimit,
                        titleIds.toString())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Integer) o);
                    }

                    public void handleResult(Integer id) {
                        // On success it toasts, posts the list-refresh event, and closes the
                        // activity.
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 保存后重新提交审核
     */
    private void submitForReview() {
        // Checks run in this order and stop at the first failure with a toast: title, deadline
        // present, deadline not past, content, at least one question, examinees for type "2", and
        // evaluators.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String timelimit = tvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(timelimit)) {
            Toast.makeText(getContext(), "请选择截止日期", Toast.LENGTH_SHORT).show();
            return;
        }
        Date date = DateUtil.string2date(timelimit, "yyyy-MM-dd HH:mm");
        if (date != null && date.getTime() < System.currentTimeMillis()) {
            Toast.makeText(getContext(), "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入考核描述", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<CadreAssessmentCommitPeopleBean> examineeUsers = null;
        if ("1".equals(assessmentType)) {
            // The question count comes from examinationIds, not from the displayed rows.
            if (examinationIds.size() == 0) {
                Toast.makeText(getContext(), "请添加考评题目", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < examinationIds.size(); i++) {
                stringBuilder.append(examinationIds.get(i)).append(",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else if ("2".equals(assessmentType)) {
            if (comprehensiveItems.size() == 0) {
                Toast.makeText(getContext(), "请添加考评题目", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < comprehensiveItems.size(); i++) {
                stringBuilder.append(comprehensiveItems.get(i).examination_id).append(",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            stringBuilder.toString();
            // For type "2" the examinee check comes after the ids are built and before
            // examineeUsers, so a missing examinee aborts before any request.
            if (participationDepts.size() == 0) {
                Toast.makeText(getContext(), "请添加被考评人", Toast.LENGTH_SHORT).show();
                return;
            }
            examineeUsers = new ArrayList<>();
            for (int i = 0; i < participationDepts.size(); i++) {
                CadreAssessmentCommitPeopleBean commitPeopleBean = new CadreAssessmentCommitPeopleBean();
                commitPeopleBean.deptId = participationDepts.get(i).deptId;
                commitPeopleBean.deptName = participationDepts.get(i).deptName;
                commitPeopleBean.options = new ArrayList<>();
                List<BaseDeptPeopleBean.People> peopleList = participationDepts.get(i).peopleList;
                for (int j = 0; j < peopleList.size(); j++) {
                    CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                    option.eid = peopleList.get(j).userId;
                    option.ename = peopleList.get(j).userName;
                    option.imgPath = peopleList.get(j).userHead;
                    commitPeopleBean.options.add(option);
                }
                examineeUsers.add(commitPeopleBean);
            }
        }
        // The evaluator check applies to both types and is the last one before the request.
        if (evaluationDepts.size() == 0) {
            Toast.makeText(getContext(), "请添加测评人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<CadreAssessmentCommitPeopleBean> voteUsers = new ArrayList<>();
        for (int i = 0; i < evaluationDepts.size(); i++) {
            CadreAssessmentCommitPeopleBean commitPeopleBean = new CadreAssessmentCommitPeopleBean();
            commitPeopleBean.deptId = evaluationDepts.get(i).deptId;
            commitPeopleBean.deptName = evaluationDepts.get(i).deptName;
            commitPeopleBean.options = new ArrayList<>();
            List<BaseDeptPeopleBean.People> peopleList = evaluationDepts.get(i).peopleList;
            for (int j = 0; j < peopleList.size(); j++) {
                CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                option.eid = peopleList.get(j).userId;
                option.ename = peopleList.get(j).userName;
                option.imgPath = peopleList.get(j).userHead;
                commitPeopleBean.options.add(option);
            }
            voteUsers.add(commitPeopleBean);
        }
        String examineeUsersJson = null;
        if (examineeUsers != null) {
            examineeUsersJson = GsonUtils.toJson(examineeUsers);
        }

        // Saves first; only when the save succeeds does resubmitAudit run, so a failed save leaves
        // the auditor unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(ApiService.class)
                .insertOrUpdateCadreAssessment(assessmentId,
                        GsonUtils.toJson(voteUsers),
                        examineeUsersJson,
                        title,
                        content,
                        assessmentType,
                        timelimit,
                        stringBuilder.toString())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Integer) o);
                    }

                    public void handleResult(Integer id) {
                        // Chains the second request; the finish and event come from resubmitAudit.
                        resubmitAudit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 重新提交审核
     */
    private void resubmitAudit() {
        // Sends the assessment id with the auditorId from the arguments. On success it posts the
        // list-refresh event and closes the activity.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(ApiService.class)
                .updateAuditorId(assessmentId, auditorId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Integer) o);
                    }

                    public void handleResult(Integer id) {
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "重新提交成功", Toast.LENGTH_SHORT).show();
                        if (getActivity() != null)
                            getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Evaluators: both lists are cleared before rebuilding, so an empty or missing selection
        // leaves no evaluators.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            evaluationDepts.clear();
            evaluationPeople.clear();
            String select = data.getStringExtra("select");
            if (select != null) {
                List<BaseSelectPeopleBean> bean = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (bean != null && bean.size() > 0) {
                    evaluationPeople.addAll(bean);
                    // Groups the returned people into evaluationDepts under type 1.
                    groupPeopleByDept(1, bean);
                }
            }
            evaluationAdapter.refresh();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Examinees are rebuilt the same way, with a null data check first.
            participationDepts.clear();
            participationPeople.clear();
            if (data != null) {
                String select1 = data.getStringExtra("select");
                if (select1 != null) {
                    List<BaseSelectPeopleBean> bean = GsonUtils.fromJsonList(select1, BaseSelectPeopleBean.class);
                    if (bean != null && bean.size() > 0) {
                        groupPeopleByDept(2, bean);
                        participationPeople.addAll(bean);
                    }
                }
            }
            participationAdapter.refresh();
        }  else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {// 个评自定义题目
            if (data != null) {
                DemocraticAppraisalCheckListBean beanX = new DemocraticAppraisalCheckListBean();
                String title = data.getStringExtra("title");
                String resultId = data.getStringExtra("resultId");
                // The id is added only when present, so it must be there to keep the pairing with
                // democraticItems.
                if (resultId != null) {
                    examinationIds.add(resultId);
                }
                beanX.title = title;
                String people = data.getStringExtra("people");
                if (people != null) {
                    // people is one selected person as JSON; its name and post label the row.
                    BaseSelectPeopleBean bean = GsonUtils.fromJson(people, BaseSelectPeopleBean.class);
                    if (bean != null) {
                        beanX.name = bean.userName;
                        beanX.postName = bean.postName;
                    }
                }
                democraticItems.add(beanX);
                democraticAdapter.refresh();
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<QuestionnairePublishBean> bean = GsonUtils.fromJsonList(select, QuestionnairePublishBean.class);
                    // The clear runs only when a select extra arrived; without one the list is
                    // unchanged.
                    comprehensiveItems.clear();
                    comprehensiveItems.addAll(originalItems);
                    if (bean != null) {
                        comprehensiveItems.addAll(bean);
                    }
                    comprehensiveAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Groups a flat selection by deptId into grouped entries, appending to evaluationDepts for
     * type 1 or participationDepts for type 2; any other type adds nothing. Example: A in d1, B in
     * d2, C in d1 gives d1 with [A, C] and d2 with [B]. Departments follow HashMap order, not
     * selection order; people keep their input order within a department.
     */
    private void groupPeopleByDept(int type, List<BaseSelectPeopleBean> list) {
        Map<String, List<BaseSelectPeopleBean>> map = new HashMap<>(15);
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).deptId;
            // A null deptId is grouped like any other key, since HashMap allows a null key.
            if (map.containsKey(key)) {
                List<BaseSelectPeopleBean> deptPeople = map.get(key);
                if (deptPeople != null) {
                    deptPeople.add(list.get(i));
                }
            } else {
                List<BaseSelectPeopleBean> deptPeople = new ArrayList<>();
                deptPeople.add(list.get(i));
                map.put(key, deptPeople);
            }
        }
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<BaseSelectPeopleBean> deptPeople = entry.getValue();
            BaseDeptPeopleBean bean = new BaseDeptPeopleBean();
            bean.peopleList = new ArrayList<>();
            bean.deptId = key;
            for (int i = 0; i < deptPeople.size(); i++) {
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                // The department name is rewritten for each person, so the last person's name in
                // the group is kept.
                bean.deptName = deptPeople.get(i).deptName;
                people.userId = deptPeople.get(i).userId;
                people.userName = deptPeople.get(i).userName;
                people.userHead = deptPeople.get(i).userHead;
                bean.peopleList.add(people);
            }
            if (type == 1) {
                evaluationDepts.add(bean);
            } else if (type == 2) {
                participationDepts.add(bean);
            }
        }
    }

    // 隐藏键盘
    private void hideKeyboard(View view) {
        // With no activity attached there is no system service to ask, so nothing is hidden.
        if (getActivity() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that owns the given view.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
