/*
 * Builds and submits a new democratic appraisal made of a title, a content text, an optional
 * deadline, a list of appraisal items and a set of evaluators. Two pickers report back through
 * onActivityResult. Request 1 replaces the evaluator list and regroups it by department for
 * display, and request 2 appends one appraisal row plus its result id to two parallel lists.
 * submit checks the title and deadline, joins the non-null result ids with commas and turns the
 * department groups into JSON commit beans. It sends everything through PartyApiService, and on
 * success posts a list-refresh event and closes. timePicker is only assigned in initListener, and
 * the deadline click relies on it.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.DemocraticAppraisalCheckListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddCadreAssessmentDemocraticAppraisalActivity extends BaseActivity2 {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_assessment_list)
    RecyclerView rvAssessmentList;
    @BindView(R.id.rv_evaluation_people)
    RecyclerView rvEvaluationPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Flat list last returned by the selection screen; it is sent back to that screen as JSON
     * under "select" so the screen can start from it.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    /**
     * Rows shown in rvAssessmentList; row i always pairs with selectedResultIds entry i, so both
     * lists must be changed together.
     */
    private List<DemocraticAppraisalCheckListBean> checkListBeans;
    private DemocraticAppraisalCheckListAdapter checkListAdapter;
    /**
     * Evaluators grouped by department; submit builds the evaluator payload from this list, not
     * from selectedPeople.
     */
    private List<BaseDeptPeopleBean> deptPeopleGroups;
    private BaseDeptPeopleAdapter deptPeopleAdapter;
    private TimePickerView timePicker;

    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_assessment_democratic_appraisal;
    }

    @Override
    public void initData() {

    }
    private String assessmentId;

    @Override
    public void initView() {
        assessmentId = getIntent().getStringExtra("id");
        tvTitle.setText("添加民主测评");
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        rvAssessmentList.setNestedScrollingEnabled(false);
        rvAssessmentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        checkListBeans = new ArrayList<>();
        checkListAdapter = new DemocraticAppraisalCheckListAdapter(this, checkListBeans);
        rvAssessmentList.setAdapter(checkListAdapter);

        selectedPeople = new ArrayList<>();
        rvEvaluationPeople.setNestedScrollingEnabled(false);
        rvEvaluationPeople.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deptPeopleGroups = new ArrayList<>();
        deptPeopleAdapter = new BaseDeptPeopleAdapter(this, deptPeopleGroups, true);
        rvEvaluationPeople.setAdapter(deptPeopleAdapter);
    }

    @Override
    public void initListener() {
        // Deleting a row also removes the result id at the same index, which keeps the two lists
        // aligned; e.g. rows [a,b,c] with ids [1,2,3], deleting position 1 leaves rows [a,c] and
        // ids [1,3].
        checkListAdapter.setOnDeleteListener(new DemocraticAppraisalCheckListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                checkListBeans.remove(position);
                checkListAdapter.notifyDataSetChanged();
                selectedResultIds.remove(position);
            }
        });
        // The picker offers year, month, day, hour and minute, with seconds off in setType. A time
        // earlier than now only shows a toast and leaves the deadline text unchanged.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the view given to show(), which is tvDeadline, so only that case does
                // anything.
                switch (v.getId()) {
                    case R.id.tv_deadline:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddCadreAssessmentDemocraticAppraisalActivity.this, "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            tvDeadline.setText(sdf.format(date));
                        }
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    /**
     * One entry per appraisal row, in the same order as checkListBeans; an entry may be null when
     * the library screen returned no resultId.
     */
    private List<String> selectedResultIds=new ArrayList<>();
    private String[] evaluationLevels = {"优秀", "称职", "基本称职", "不称职"};

    @OnClick({R.id.iv_back, R.id.ll_select_date, R.id.tv_cancel, R.id.iv_add_evaluation_people, R.id.ll_add_appraisal, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_date:
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                // The picker opens on the deadline already shown, parsed with the same pattern it
                // was written with, or on the current time when none is set.
                Calendar calendar = Calendar.getInstance();
                String time = tvDeadline.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    calendar.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvDeadline);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_add_evaluation_people:
                Intent intent = new Intent(AddCadreAssessmentDemocraticAppraisalActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out under the same "select" key that request 1 reads
                // its result from.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_add_appraisal:
                Intent intent2 = new Intent(AddCadreAssessmentDemocraticAppraisalActivity.this, AddAppraisalLibraryDemocraticAppraisalActivity.class);
                intent2.putExtra("appraisalType", "1");
                // Request code 2 is handled in onActivityResult, where it adds one appraisal row.
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The shown groups and selectedPeople are both rebuilt from the list just returned.
            deptPeopleGroups.clear();
            selectedPeople.clear();
            // A missing or empty returned list leaves both lists empty, and the adapter is still
            // refreshed, which clears the shown evaluators.
            String result = data.getStringExtra("select");
            if (result != null) {
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(result, BaseSelectPeopleBean.class);
                if (list != null && list.size() > 0) {
                    selectedPeople.addAll(list);
                    groupPeopleByDept(list);
                }
            }
            deptPeopleAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Each result adds exactly one row. The "people" extra is optional, and without it the
            // row carries only the title.
            if (data != null) {
                DemocraticAppraisalCheckListBean checkListBean = new DemocraticAppraisalCheckListBean();
                String title = data.getStringExtra("title");

                String resultId = data.getStringExtra("resultId");
                // A null resultId is kept as a placeholder so ids stay in step with the rows.
                selectedResultIds.add(resultId);

                checkListBean.title = title;
                String peopleJson = data.getStringExtra("people");
                if (peopleJson != null) {
                    BaseSelectPeopleBean people = GsonUtils.fromJson(peopleJson, BaseSelectPeopleBean.class);
                    if (people != null) {
                        checkListBean.name = people.userName;
                        checkListBean.postName = people.postName;
                    }
                }
                checkListBeans.add(checkListBean);
                checkListAdapter.notifyDataSetChanged();
            }
        }
    }

    // Groups the selected people by department and appends one entry per department
    private void groupPeopleByDept(List<BaseSelectPeopleBean> list) {
        // Department order follows HashMap iteration, not selection order, while people inside a
        // department keep their input order. E.g. A(d1), B(d2), C(d1) gives d1:[A,C] and d2:[B]. A
        // null deptId is grouped under the null key.
        HashMap<String, List<BaseSelectPeopleBean>> group = new HashMap<>(15);
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).deptId;
            if (group.containsKey(key)) {
                List<BaseSelectPeopleBean> value = group.get(key);
                if (value != null) {
                    value.add(list.get(i));
                }
            } else {
                List<BaseSelectPeopleBean> supplierList = new ArrayList<>();
                supplierList.add(list.get(i));
                group.put(key, supplierList);
            }
        }
        Iterator it = group.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            List<BaseSelectPeopleBean> value = (List<BaseSelectPeopleBean>) entry.getValue();
            BaseDeptPeopleBean deptPeopleBean = new BaseDeptPeopleBean();
            deptPeopleBean.peopleList = new ArrayList<>();
            deptPeopleBean.deptId = key;
            for (int i = 0; i < value.size(); i++) {
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                // deptName is overwritten for each member, so the group keeps the deptName of its
                // last member.
                deptPeopleBean.deptName = value.get(i).deptName;
                people.userId = value.get(i).userId;
                people.userName = value.get(i).userName;
                people.userHead = value.get(i).userHead;
                deptPeopleBean.peopleList.add(people);
            }
            deptPeopleGroups.add(deptPeopleBean);
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String time = tvDeadline.getText().toString().trim();
        Date deadline = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
        // The past-deadline check runs only when the text parses to a date; the raw text is sent
        // as it is in either case.
        if (deadline != null && deadline.getTime() < System.currentTimeMillis()) {
            Toast.makeText(this, "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        StringBuilder str=new StringBuilder();
        // Null ids are skipped. E.g. ids ["7", null, "9"] build "7,9," and the trailing comma is
        // removed below, giving "7,9".
        for (int i = 0; i < selectedResultIds.size(); i++) {
            if (selectedResultIds.get(i) != null) str.append(selectedResultIds.get(i)).append(",");
        }
        if(str.length()>0)str.deleteCharAt(str.length()-1);

        List<CadreAssessmentCommitPeopleBean> people = new ArrayList<>();
        // Each department group becomes one commit bean, whose options carry each member's id,
        // name and head image, plus the group's deptId as edept.
        for (int i = 0; i < deptPeopleGroups.size(); i++) {
            CadreAssessmentCommitPeopleBean tmp = new CadreAssessmentCommitPeopleBean();
            tmp.deptId = deptPeopleGroups.get(i).deptId;
            tmp.deptName = deptPeopleGroups.get(i).deptName;
            tmp.options = new ArrayList<>();
            List<BaseDeptPeopleBean.People> peoples = deptPeopleGroups.get(i).peopleList;
            for (int j = 0; j < peoples.size(); j++) {
                CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                option.eid = peoples.get(j).userId;
                option.ename = peoples.get(j).userName;
                option.imgPath = peoples.get(j).userHead;
                option.edept = deptPeopleGroups.get(i).deptId;
                tmp.options.add(option);
            }
            people.add(tmp);
        }
        String evaluationPeople = GsonUtils.toJson(people);
      String    commitId = str.toString();
        // A copy of the shared Retrofit instance is built with the getBaseUrlJava base URL for
        // this call only.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyService = retrofit.create(PartyApiService.class);
        partyService.addDemocraticAppraisal(
                null, evaluationPeople, null
                , title, content, "1", time

                ,commitId
        )
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<Integer>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        // The event is posted before finish so that any subscriber to
                        // NotifyCadreAssessmentListBean can reload its list.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        AddCadreAssessmentDemocraticAppraisalActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown, and the form stays open with
                        // its input.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
