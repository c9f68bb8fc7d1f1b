/*
 * Collects an appraisal's basic settings and checks them before passing them as intent extras to
 * AddAppraisalIndexActivity: title, description, type, start and end time, reminder mode, the
 * people being appraised and, for types "3" and "4", the evaluators. When started with an "id"
 * extra, it fetches the existing appraisal and prefills the form, keeping that appraisal's groups
 * and standards so they can be forwarded. Type, reminder and people choices come back from child
 * activities through onActivityResult, matched by request codes 100, 200, 300 and 500. One time
 * picker serves both time rows. When the next screen returns RESULT_OK, this screen also returns
 * RESULT_OK and closes.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.AddAppraisalPeopleAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalPeopleCommitBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AddGroupInfo;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * A non-null appraisalId puts the screen in edit mode. Otherwise it creates a new appraisal. Views
 * are bound by ButterKnife from the layout returned by getLayout.
 */
public class AddAppraisalActivity extends BaseActivity2 {

    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_appraisal_type)
    TextView tvAppraisalType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;
    @BindView(R.id.rv_select_people)
    RecyclerView rvSelectPeople;
    @BindView(R.id.tv_evaluate_people)
    TextView tvEvaluatePeople;
    @BindView(R.id.rv_select_evaluate_people)
    RecyclerView rvSelectEvaluatePeople;
    /**
     * Wraps the evaluator picker. Type "3" or "4" shows it and types "1" and "2" hide it, both in
     * showDetail and after a type is chosen.
     */
    @BindView(R.id.ll_evaluate_people)
    LinearLayout llEvaluatePeople;

    private String appraisalType;//评测方式
    private List<AddGroupInfo> groupInfos;//已添加的指标信息（转为json格式传递）
    private String appraisalId;//修改考评时传递的id
    /**
     * The default "1" matches the label set at the end of initView, so a new appraisal is sent
     * with this reminder mode unless the user picks another.
     */
    private String remindType = "1";//提醒方式
    /**
     * Set only by the time picker callback. 0 means nothing has been picked in this session, and
     * the cross-check between the two times is skipped while the other value is 0. Times prefilled
     * by showDetail do not set these fields, so submit parses the text views again instead of
     * reading these values.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private List<BaseSelectPeopleBean> selectedTargetPeople;//选择的被评测人
    /**
     * Holds the same list instance as selectedTargetPeople. Code that changes that list must call
     * notifyDataSetChanged on this adapter for the grid to update.
     */
    private AddAppraisalPeopleAdapter targetPeopleAdapter;
    private List<BaseSelectPeopleBean> selectedEvaluatePeople;//选择的评价人
    private AddAppraisalPeopleAdapter evaluatePeopleAdapter;

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // Null when the screen is opened to create an appraisal. A non-null value turns on the
        // detail fetch in loadDetail and the extra "id" and "groupInfo" extras in submit.
        appraisalId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(AddAppraisalActivity.this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("添加考评");
        // Five people per row, laid out vertically. The evaluator grid below uses the same layout.
        rvSelectPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        selectedTargetPeople = new ArrayList<>();
        // The adapter receives the live list rather than a copy, so edits to selectedTargetPeople
        // appear after notifyDataSetChanged.
        targetPeopleAdapter = new AddAppraisalPeopleAdapter(this, selectedTargetPeople);
        rvSelectPeople.setAdapter(targetPeopleAdapter);
        rvSelectEvaluatePeople.setNestedScrollingEnabled(false);
        rvSelectEvaluatePeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        selectedEvaluatePeople = new ArrayList<>();
        evaluatePeopleAdapter = new AddAppraisalPeopleAdapter(this, selectedEvaluatePeople);
        rvSelectEvaluatePeople.setAdapter(evaluatePeopleAdapter);
        tvRemindType.setText("不提醒");
    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {
        // The add tile opens the department/people picker with request code 300. The current
        // selection goes as JSON under "select", and the result under the same key replaces the
        // whole list in onActivityResult.
        targetPeopleAdapter.setOnPeopleAddListener(new AddAppraisalPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddAppraisalActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedTargetPeople));
                startActivityForResult(intent, 300);
            }
        });
        targetPeopleAdapter.setOnPeopleDeleteListener(new AddAppraisalPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by adapter position, which assumes positions match list indices. The
                // full refresh keeps the grid in step with the list.
                selectedTargetPeople.remove(position);
                targetPeopleAdapter.notifyDataSetChanged();
            }
        });
        evaluatePeopleAdapter.setOnPeopleAddListener(new AddAppraisalPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                // Same flow as for the target people, but with request code 500, so the result
                // fills selectedEvaluatePeople instead.
                Intent intent = new Intent(AddAppraisalActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedEvaluatePeople));
                startActivityForResult(intent, 500);
            }
        });
        evaluatePeopleAdapter.setOnPeopleDeleteListener(new AddAppraisalPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedEvaluatePeople.remove(position);
                evaluatePeopleAdapter.notifyDataSetChanged();
            }
        });
        // Builds the shared picker once. The view passed to timePicker.show in onViewClicked comes
        // back as v, so the switch on its id decides which time is updated. setType enables year,
        // month, day, hour and minute and leaves seconds off, which matches the "yyyy-MM-dd HH:mm"
        // text format.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern that onViewClicked and submit use when parsing these text views
                // again. If one changes, the others must change with it.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        // The end time must not be in the past and must not come before a start
                        // time picked earlier. For example, with startTimeMillis at 10:00 on some
                        // day, picking 09:00 that day for the end shows the start-after-end toast
                        // and keeps the old end value.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddAppraisalActivity.this, "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                            Toast.makeText(AddAppraisalActivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeMillis = date.getTime();
                            tvEndTime.setText(sdf.format(date));
                        }
                        break;
                    case R.id.tv_start_time:
                        // A start time is rejected only when an end time was already picked and
                        // the new start is later than it. Past start times are accepted here.
                        if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            Toast.makeText(AddAppraisalActivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        } else {
                            startTimeMillis = date.getTime();
                            tvStartTime.setText(sdf.format(date));
                        }
                        break;
                    default:
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    /**
     * 获取数据
     */
    @Override
    public void initData() {
        // Creation mode does nothing here because loadDetail checks appraisalId.
        loadDetail();
    }

    /**
     * 加载考评详情
     */
    private void loadDetail() {
        // Runs only in edit mode. The form is filled when the response arrives, through
        // showDetail.
        if (appraisalId != null) {
            // Derives a Retrofit instance from the shared client with the Java base URL from
            // UrlUtil, then requests the appraisal detail by id. The ProgressSubscriber takes this
            // activity as its context.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class)
                    .getPingInfo(appraisalId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<AddAppraisalDetailBean>() {
                        @Override
                        public void onNext(AddAppraisalDetailBean appraisalDetailBean) {
                            showDetail(appraisalDetailBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Uses the application context, so the error toast does not depend on
                            // this activity still being shown.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * 显示考评详情
     * @param addBean 考评详情
     */
    private void showDetail(AddAppraisalDetailBean addBean) {
        // With a null body the form stays as initView left it.
        if (addBean == null) {
            return;
        }
        if (addBean.title != null) {
            etTitle.setText(addBean.title);
        }
        // String.valueOf turns the numeric type into "1"–"4" so it can be compared with the codes
        // returned by SelectAppraisalTypeActivity. A value outside these codes sets no label and
        // leaves the evaluator section as it was.
        appraisalType = String.valueOf(addBean.pingType);
        if ("1".equals(appraisalType)) {
            tvAppraisalType.setText("自评");
            llEvaluatePeople.setVisibility(View.GONE);
        } else if ("2".equals(appraisalType)) {
            tvAppraisalType.setText("互评");
            llEvaluatePeople.setVisibility(View.GONE);
        } else if ("3".equals(appraisalType)) {
            tvAppraisalType.setText("上级评测");
            llEvaluatePeople.setVisibility(View.VISIBLE);
            // The server groups evaluators by department. Each person becomes one
            // BaseSelectPeopleBean carrying its department's id and name, so a department with
            // options [a, b] adds two entries. These are appended to selectedEvaluatePeople
            // without clearing it first.
            if (addBean.appraiseUser != null && addBean.appraiseUser.size() > 0) {
                for (int i = 0; i < addBean.appraiseUser.size(); i++) {
                    if (addBean.appraiseUser.get(i).options != null) {
                        for (int j = 0; j < addBean.appraiseUser.get(i).options.size(); j++) {
                            BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                            selectPeopleBean.deptId = addBean.appraiseUser.get(i).deptId;
                            selectPeopleBean.deptName = addBean.appraiseUser.get(i).deptName;
                            selectPeopleBean.userId = addBean.appraiseUser.get(i).options.get(j).eid;
                            selectPeopleBean.userHead = addBean.appraiseUser.get(i).options.get(j).imgPath;
                            selectPeopleBean.userName = addBean.appraiseUser.get(i).options.get(j).ename;
                            selectedEvaluatePeople.add(selectPeopleBean);
                        }
                    }
                }
                evaluatePeopleAdapter.notifyDataSetChanged();
            }
        } else if ("4".equals(appraisalType)) {
            tvAppraisalType.setText("多人评测");
            llEvaluatePeople.setVisibility(View.VISIBLE);
            // Same flattening as for type "3". Both types show and fill the evaluator grid.
            if (addBean.appraiseUser != null && addBean.appraiseUser.size() > 0) {
                for (int i = 0; i < addBean.appraiseUser.size(); i++) {
                    if (addBean.appraiseUser.get(i).options != null) {
                        for (int j = 0; j < addBean.appraiseUser.get(i).options.size(); j++) {
                            BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                            selectPeopleBean.deptId = addBean.appraiseUser.get(i).deptId;
                            selectPeopleBean.deptName = addBean.appraiseUser.get(i).deptName;
                            selectPeopleBean.userId = addBean.appraiseUser.get(i).options.get(j).eid;
                            selectPeopleBean.userHead = addBean.appraiseUser.get(i).options.get(j).imgPath;
                            selectPeopleBean.userName = addBean.appraiseUser.get(i).options.get(j).ename;
                            selectedEvaluatePeople.add(selectPeopleBean);
                        }
                    }
                }
                evaluatePeopleAdapter.notifyDataSetChanged();
            }
        }
        // Turns the epoch-millisecond times into the same "yyyy-MM-dd HH:mm" text the picker
        // writes. submit reads the text views, not startTimeMillis or endTimeMillis.
        String startTime = DateUtil.dateToString(new Date(addBean.startTime), "yyyy-MM-dd HH:mm");
        if (startTime != null) {
            tvStartTime.setText(startTime);
        }
        String endTime = DateUtil.dateToString(new Date(addBean.endTime.longValue()), "yyyy-MM-dd HH:mm");
        if (startTime != null) {
            tvEndTime.setText(endTime);
        }
        if (addBean.description != null) {
            etContent.setText(addBean.description);
        }
        //被评测人
        if (addBean.targetUser != null && addBean.targetUser.size() > 0) {
            // Flattens the departments of the appraised people in the same way as the evaluators.
            // Here company and companyname are not set, so they stay at the bean's defaults.
            for (int i = 0; i < addBean.targetUser.size(); i++) {
                if (addBean.targetUser.get(i).options != null) {
                    for (int j = 0; j < addBean.targetUser.get(i).options.size(); j++) {
                        BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                        selectPeopleBean.deptId = addBean.targetUser.get(i).deptId;
                        selectPeopleBean.deptName = addBean.targetUser.get(i).deptName;
                        selectPeopleBean.userId = addBean.targetUser.get(i).options.get(j).eid;
                        selectPeopleBean.userName = addBean.targetUser.get(i).options.get(j).ename;
                        selectPeopleBean.userHead = addBean.targetUser.get(i).options.get(j).imgPath;
                        selectedTargetPeople.add(selectPeopleBean);
                    }
                }
            }
            targetPeopleAdapter.notifyDataSetChanged();
        }
        // Turns the numeric reminder mode into the "1"–"3" codes used by onActivityResult and
        // SelectAppraisalRemindTypeActivity.
        remindType = String.valueOf(addBean.remindType);
        if ("1".equals(remindType)) {
            tvRemindType.setText("不提醒");
        } else if ("2".equals(remindType)) {
            tvRemindType.setText("结束前提醒");
        } else if ("3".equals(remindType)) {
            tvRemindType.setText("结束和开始前提醒");
        }
        //保存已有的指标数据
        List<AddGroupInfo> groupInfos = addBean.groupInfos;
        // Copies each group and standard field by field into new AddGroupInfo objects stored in
        // the field of the same name, which the local variable hides here. submit sends them as
        // JSON under "groupInfo" in edit mode. A null list leaves the field null, and then no
        // "groupInfo" extra is sent.
        if (groupInfos != null) {
            this.groupInfos = new ArrayList<>();
            for (int i = 0; i < groupInfos.size(); i++) {
                AddGroupInfo addGroupInfo = new AddGroupInfo();
                addGroupInfo.groupName = groupInfos.get(i).groupName;
                addGroupInfo.groupOrder = groupInfos.get(i).groupOrder;
                List<AddGroupInfo.AddPingStandardVOS> pingStandardVOS = groupInfos.get(i).pingStandardVOS;
                if (pingStandardVOS != null) {
                    addGroupInfo.pingStandardVOS = new ArrayList<>();
                    for (int j = 0; j < pingStandardVOS.size(); j++) {
                        AddGroupInfo.AddPingStandardVOS standardVos = new AddGroupInfo.AddPingStandardVOS();
                        standardVos.id = pingStandardVOS.get(j).id;
                        standardVos.content = pingStandardVOS.get(j).content;
                        standardVos.description = pingStandardVOS.get(j).description;
                        standardVos.groupId = pingStandardVOS.get(j).groupId;
                        standardVos.localAppraisalScore = pingStandardVOS.get(j).localAppraisalScore;
                        // optionInfo holds a JSON array string. Besides copying it, it is parsed
                        // into localOptionList of AddGroupInfo.OptionInfo. When optionInfo is
                        // null, both fields stay unset.
                        if (pingStandardVOS.get(j).optionInfo != null) {
                            standardVos.optionInfo = pingStandardVOS.get(j).optionInfo;
                            if (pingStandardVOS.get(j).optionInfo != null) {
                                standardVos.localOptionList = GsonUtils.fromJsonList(pingStandardVOS.get(j).optionInfo, AddGroupInfo.OptionInfo.class);
                            }
                        }
                        standardVos.localProofList = pingStandardVOS.get(j).localProofList;
                        standardVos.localProofContent = pingStandardVOS.get(j).localProofContent;
                        standardVos.maxScore = pingStandardVOS.get(j).maxScore;
                        standardVos.scoreType = pingStandardVOS.get(j).scoreType;
                        standardVos.status = pingStandardVOS.get(j).status;
                        standardVos.proofEnable = pingStandardVOS.get(j).proofEnable;
                        addGroupInfo.pingStandardVOS.add(standardVos);
                    }
                }
                this.groupInfos.add(addGroupInfo);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.ll_appraisal_type, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_appraisal_remind, R.id.tv_next})
    public void onViewClicked(View view) {
        // ButterKnife sends every click listed in @OnClick here. Each row either opens a child
        // activity with its request code or shows the shared time picker.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_appraisal_type:
                // Passes the current type (null for a new appraisal) under "type". The choice
                // comes back as request 100.
                Intent typeIntent = new Intent(this, SelectAppraisalTypeActivity.class);
                typeIntent.putExtra("type", appraisalType);
                startActivityForResult(typeIntent, 100);
                break;
            case R.id.ll_start_time:
                // Hides the soft keyboard from both text fields so it does not cover the picker.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar calendar1 = Calendar.getInstance();
                String time1 = tvStartTime.getText().toString().trim();
                // Starts the picker on the time already shown, or on the current moment when the
                // field is empty.
                if (!TextUtils.isEmpty(time1)) {
                    calendar1.setTime(DateUtil.string2date(time1, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar1);
                // Passing tvStartTime is what sends the callback to the start-time branch of
                // onTimeSelect.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar calendar2 = Calendar.getInstance();
                String time2 = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time2)) {
                    calendar2.setTime(DateUtil.string2date(time2, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar2);
                // Passing tvEndTime sends the callback to the end-time branch, which also rejects
                // past times.
                timePicker.show(tvEndTime);
                break;
            case R.id.ll_appraisal_remind:
                Intent intent = new Intent(this, SelectAppraisalRemindTypeActivity.class);
                // Sends the current reminder code. The result comes back as request 200.
                intent.putExtra("type", remindType);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in this order and stop at the first failure, each showing its own toast:
        // title, type, start text, end text, time order, end not in the past, description, target
        // people, then the rules for the chosen type.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入考评标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (appraisalType == null) {
            Toast.makeText(this, "请选择考评方式", Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择截止时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parses both texts again because prefilled values never set startTimeMillis or
        // endTimeMillis. If parsing throws, the exception is printed and the checks go on with the
        // description.
        try {
            long startLong = DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm").getTime();
            long endLong = DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm").getTime();
            if (startLong > endLong) {
                Toast.makeText(this, "开始时间不能大于截止时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Compares only the end against now, so a start time in the past passes.
            if (endLong < System.currentTimeMillis()) {
                Toast.makeText(this, "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入考评描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedTargetPeople.size() == 0) {
            Toast.makeText(this, "请选择参与人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Types "3" and "4" need at least one evaluator. Type "2" needs at least two appraised
        // people. Type "1" has no extra rule.
        if ("3".equals(appraisalType) || "4".equals(appraisalType)) {
            if (selectedEvaluatePeople.size() == 0) {
                Toast.makeText(this, "请选择评价人", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if ("2".equals(appraisalType)) {
            if (selectedTargetPeople.size() < 2) {
                Toast.makeText(this, "互评时，考评对象最少选两个人", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //转换被评测人为map的格式，key为deptId
        List<AddAppraisalPeopleCommitBean> targetUser = new ArrayList<>();
        // Groups the appraised people by deptId while keeping the order in which departments first
        // appear. For example, A(dept 10), B(dept 20), C(dept 10) gives two entries: dept 10 with
        // options [A, C] and dept 20 with [B]. A null deptId is a valid LinkedHashMap key, so
        // people without one form a single group.
        Map<Object, AddAppraisalPeopleCommitBean> targetMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedTargetPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedTargetPeople.get(i);
            if (targetMap.containsKey(baseSelectPeopleBean.deptId)) {
                targetMap.get(baseSelectPeopleBean.deptId).options.add(new AddAppraisalPeopleCommitBean.Option(baseSelectPeopleBean.userId,
                        baseSelectPeopleBean.userName, baseSelectPeopleBean.userHead, baseSelectPeopleBean.deptId, baseSelectPeopleBean.company, baseSelectPeopleBean.companyname));
            } else {
                AddAppraisalPeopleCommitBean commitBean = new AddAppraisalPeopleCommitBean();
                commitBean.deptId = baseSelectPeopleBean.deptId;
                commitBean.deptName = baseSelectPeopleBean.deptName;
                commitBean.options.add(new AddAppraisalPeopleCommitBean.Option(baseSelectPeopleBean.userId,
                        baseSelectPeopleBean.userName, baseSelectPeopleBean.userHead, baseSelectPeopleBean.deptId, baseSelectPeopleBean.company, baseSelectPeopleBean.companyname));
                targetMap.put(baseSelectPeopleBean.deptId, commitBean);
            }
        }
        // The key-set iterator of a LinkedHashMap runs in insertion order, so targetUser lists
        // departments in first-seen order.
        Iterator it = targetMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            targetUser.add(targetMap.get(key));
        }
        Intent intent = new Intent(this, AddAppraisalIndexActivity.class);
        // In edit mode the id and the groups and standards copied in showDetail are forwarded. In
        // create mode neither extra is sent.
        if (appraisalId != null) {
            intent.putExtra("id", appraisalId);
            if (groupInfos != null) {
                intent.putExtra("groupInfo", GsonUtils.toJson(groupInfos));//已添加好的指标信息传递过去
            }
        }
        intent.putExtra("appraisalTitle", title);
        intent.putExtra("appraisalType", appraisalType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("appraisalContent", content);
        // The time extras are the "yyyy-MM-dd HH:mm" strings, not epoch milliseconds.
        intent.putExtra("targetUser", GsonUtils.toJson(targetUser));
        //转换评价人为map的格式，key为deptId
        if ("3".equals(appraisalType) || "4".equals(appraisalType)) {
            // Groups evaluators by deptId the same way as the appraised people. An evaluator list
            // left over from an earlier type "3" or "4" is sent only while the type is still "3"
            // or "4".
            List<AddAppraisalPeopleCommitBean> evaluateUser = new ArrayList<>();
            Map<Object, AddAppraisalPeopleCommitBean> evaluateMap = new LinkedHashMap<>();
            for (int i = 0; i < selectedEvaluatePeople.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = selectedEvaluatePeople.get(i);
                if (evaluateMap.containsKey(baseSelectPeopleBean.deptId)) {
                    evaluateMap.get(baseSelectPeopleBean.deptId).options.add(new AddAppraisalPeopleCommitBean.Option(baseSelectPeopleBean.userId,
                            baseSelectPeopleBean.userName, baseSelectPeopleBean.userHead, baseSelectPeopleBean.deptId, baseSelectPeopleBean.company, baseSelectPeopleBean.companyname));
                } else {
                    AddAppraisalPeopleCommitBean commitBean = new AddAppraisalPeopleCommitBean();
                    commitBean.deptId = baseSelectPeopleBean.deptId;
                    commitBean.deptName = baseSelectPeopleBean.deptName;
                    commitBean.options.add(new AddAppraisalPeopleCommitBean.Option(baseSelectPeopleBean.userId,
                            baseSelectPeopleBean.userName, baseSelectPeopleBean.userHead, baseSelectPeopleBean.deptId, baseSelectPeopleBean.company, baseSelectPeopleBean.companyname));
                    evaluateMap.put(baseSelectPeopleBean.deptId, commitBean);
                }
            }
            Iterator evaluateIt = evaluateMap.keySet().iterator();
            while (evaluateIt.hasNext()) {
                Object key = evaluateIt.next();
                evaluateUser.add(evaluateMap.get(key));
            }
            intent.putExtra("appraisalUser", GsonUtils.toJson(evaluateUser));
        } else if ("1".equals(appraisalType) || "2".equals(appraisalType)) {
            // Types "1" and "2" send an empty JSON array. Any other type value adds no
            // "appraisalUser" extra.
            intent.putExtra("appraisalUser", GsonUtils.toJson(new ArrayList<AddAppraisalPeopleCommitBean>()));
        }
        intent.putExtra("remindType", remindType);
        // Request 400. A RESULT_OK from the index screen closes this screen too, in
        // onActivityResult.
        startActivityForResult(intent, 400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch checks RESULT_OK, so a cancelled child activity changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //选择评测提醒方式后回调
            if (data != null) {
                // With null data, the previous remindType stays and its label is set again below.
                remindType = data.getStringExtra("type");
            }
            if ("1".equals(remindType)) {
                tvRemindType.setText("不提醒");
            } else if ("2".equals(remindType)) {
                tvRemindType.setText("结束前提醒");
            } else if ("3".equals(remindType)) {
                tvRemindType.setText("结束和开始前提醒");
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            // Passes the success on to this activity's caller with an empty result intent and
            // closes, so the user does not come back to a form that has already been submitted.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择考评类型后回调
            if (data != null) {
                // Updates the label and evaluator visibility. Switching from type "3" or "4" to
                // "1" or "2" hides the section but keeps selectedEvaluatePeople. submit then
                // ignores that list for those types.
                appraisalType = data.getStringExtra("type");
            }
            if ("1".equals(appraisalType)) {
                tvAppraisalType.setText("自评");
                llEvaluatePeople.setVisibility(View.GONE);
            } else if ("2".equals(appraisalType)) {
                tvAppraisalType.setText("互评");
                llEvaluatePeople.setVisibility(View.GONE);
            } else if ("3".equals(appraisalType)) {
                tvAppraisalType.setText("上级评测");
                llEvaluatePeople.setVisibility(View.VISIBLE);
            } else if ("4".equals(appraisalType)) {
                tvAppraisalType.setText("多人评测");
                llEvaluatePeople.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            //选择被评测人后回调
            if (data != null) {
                String select = data.getStringExtra("select");
                // Clears the list before parsing, so an empty or unparseable "select"
                // (fromJsonList returning null) leaves no target people. Each entry is copied into
                // a new bean with only the listed fields.
                selectedTargetPeople.clear();
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (selectPeopleBeans != null) {
                    for (int i = 0; i < selectPeopleBeans.size(); i++) {
                        BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                        peopleBean.userName = selectPeopleBeans.get(i).userName;
                        peopleBean.userId = selectPeopleBeans.get(i).userId;
                        peopleBean.deptId = selectPeopleBeans.get(i).deptId;
                        peopleBean.deptName = selectPeopleBeans.get(i).deptName;
                        peopleBean.userHead = selectPeopleBeans.get(i).userHead;
                        peopleBean.company = selectPeopleBeans.get(i).company;
                        peopleBean.companyname = selectPeopleBeans.get(i).companyname;
                        selectedTargetPeople.add(peopleBean);
                    }
                }
            }
            targetPeopleAdapter.notifyDataSetChanged();
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            //选择评价人后回调
            if (data != null) {
                // Same full replacement as for the target people, applied to the evaluator list
                // and its adapter.
                String select = data.getStringExtra("select");
                selectedEvaluatePeople.clear();
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (selectPeopleBeans != null) {
                    for (int i = 0; i < selectPeopleBeans.size(); i++) {
                        BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                        peopleBean.userName = selectPeopleBeans.get(i).userName;
                        peopleBean.userId = selectPeopleBeans.get(i).userId;
                        peopleBean.deptId = selectPeopleBeans.get(i).deptId;
                        peopleBean.deptName = selectPeopleBeans.get(i).deptName;
                        peopleBean.userHead = selectPeopleBeans.get(i).userHead;
                        peopleBean.company = selectPeopleBeans.get(i).company;
                        peopleBean.companyname = selectPeopleBeans.get(i).companyname;
                        selectedEvaluatePeople.add(peopleBean);
                    }
                }
            }
            evaluatePeopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built once in initListener and used by both time rows. It must exist before onViewClicked
     * can show it.
     */
    private TimePickerView timePicker;

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // Uses the window token of the given view. A call for a view that has no focus leaves the
        // keyboard open.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int getLayout() {
        // Layout used by the base activity. It must contain every id bound by @BindView and listed
        // in @OnClick.
        return R.layout.activity_add_appraisal;
    }
}
