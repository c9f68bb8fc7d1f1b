/*
 * Lets a user build a task from a year, a set of periods and a list of recipients, then publishes
 * it to the server. Three picker screens are launched with request codes 0x01 (year), 0x02
 * (quarters or months) and 0x03 (people). onActivityResult copies each result into year,
 * selectedPeriods or selectedPeople and refreshes the matching label or list. The intent extra
 * "ctype" sets reportType once in initView, and that value decides both which period picker opens
 * and how the chosen periods are labelled. submitReport checks that all three selections exist
 * before sending, and on success posts a refresh event and closes the screen.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.view.View;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddBranchConstructionManageTaskManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * Recipients grouped by department for display. This list instance is handed to the adapter in
     * initView, and groupPeopleByDept later clears and refills it in place rather than replacing
     * it.
     */
    private List<BaseDeptPeopleBean> deptGroups;
    private BaseDeptPeopleAdapter peopleAdapter;
    /**
     * Holds quarter numbers when reportType is 4 or 5 and month numbers otherwise. The same list
     * is sent to the picker as its current selection and to the server as the task periods.
     */
    private ArrayList<Integer> selectedPeriods = new ArrayList<>();
    /**
     * year stays 0 until a year is picked, and 0 means "not chosen" both when opening the picker
     * and in submitReport. reportType comes from the "ctype" extra and defaults to 0, which takes
     * the month path.
     */
    private int year, reportType;
    /**
     * Flat list of chosen recipients as returned by the people picker. It is the source both for
     * the grouped display and for the user ids sent on submit.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_quarterly_report_task_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this
                , getResources().getColor(R.color.white)
                , 0);

        tvTitle.setText("添加任务");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // types 4 and 5 are chosen by quarter, all others by month
        reportType = getIntent().getIntExtra("ctype", 0);
        if (reportType == 4 || reportType == 5) {
            tvSelectType.setText("请选择季度");
        } else {
            tvSelectType.setText("请选择月份");
        }
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list must exist before the adapter is built, because the adapter receives this
        // instance.
        deptGroups = new ArrayList<>();
        peopleAdapter = new BaseDeptPeopleAdapter(this, deptGroups, true);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * Every clickable view routes here through the click bindings. An id added to this annotation
     * also needs a view with that id in the layout, because the binding lookup for it is required.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitReport();
                break;
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                // A previous choice is passed only when one exists, so on first use the picker
                // opens with no preselection.
                if (year != 0) {
                    intent.putExtra("year", year);
                }
                startActivityForResult(intent, 0x01);
                break;
            case R.id.ll_quarter:
                // Both period pickers use request code 0x02. onActivityResult tells them apart
                // again by reportType, not by the request code, and reads the matching "quarter"
                // or "month" extra.
                if (reportType == 4 || reportType == 5) {
                    Intent intent1 = new Intent(this, SelectQuarterlyActivity.class);
                    if (selectedPeriods.size() != 0) {
                        intent1.putIntegerArrayListExtra("quarter", selectedPeriods);
                    }
                    startActivityForResult(intent1, 0x02);
                } else {
                    Intent intent1 = new Intent(this, BranchConstructionManageSelectMonthActivity.class);
                    if (selectedPeriods.size() != 0) {
                        intent1.putIntegerArrayListExtra("month", selectedPeriods);
                    }
                    startActivityForResult(intent1, 0x02);
                }
                break;
            case R.id.iv_add_people:
                Intent intent2 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select" so the picker can show it.
                // The picker returns the complete new selection under the same key.
                intent2.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent2, 0x03);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out of a picker, leave every
        // field unchanged.
        if (requestCode == 0x01 && resultCode == RESULT_OK) {
            if (data != null) {
                // A returned year of 0, or a missing extra, clears both the field and the label,
                // so submitReport will ask for a year again.
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 0x02 && resultCode == RESULT_OK) {
            if (data != null) {
                // Clearing first makes the returned list replace the old selection rather than add
                // to it. If the extra is missing, the selection ends up empty and the label blank.
                selectedPeriods.clear();
                if (reportType == 4 || reportType == 5) {
                    ArrayList<Integer> quarterlyActivityIntegers = data.getIntegerArrayListExtra("quarter");
                    if (quarterlyActivityIntegers != null) {
                        selectedPeriods.addAll(quarterlyActivityIntegers);
                    }
                    showQuarterLabel();
                } else {
                    ArrayList<Integer> quarterlyActivityIntegers = data.getIntegerArrayListExtra("month");
                    if (quarterlyActivityIntegers != null) {
                        selectedPeriods.addAll(quarterlyActivityIntegers);
                    }
                    showMonthLabel();
                }
            }
        } else if (requestCode == 0x03 && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("select");
                if (result != null) {
                    // The returned selection replaces selectedPeople wholesale. The grouped list
                    // is then rebuilt from it and the adapter is asked to redraw.
                    List<BaseSelectPeopleBean> tempList = GsonUtils.fromJsonList(result, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(tempList);
                    groupPeopleByDept(selectedPeople);
                    peopleAdapter.refresh();
                }
            }
        }

    }

    /**
     * Builds the quarter label from selectedPeriods. Values 1 to 4 map to the four quarter names
     * and any other value is skipped. Example: [1, 3] appends "第一季度," and "第三季度,"; the trailing
     * comma is then removed, giving "第一季度,第三季度".
     */
    private void showQuarterLabel() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedPeriods.size(); i++) {
            if (selectedPeriods.get(i) == (1)) {
                stringBuilder.append("第一季度");
                stringBuilder.append(",");
            } else if (selectedPeriods.get(i) == (2)) {
                stringBuilder.append("第二季度");
                stringBuilder.append(",");
            } else if (selectedPeriods.get(i) == (3)) {
                stringBuilder.append("第三季度");
                stringBuilder.append(",");
            } else if (selectedPeriods.get(i) == (4)) {
                stringBuilder.append("第四季度");
                stringBuilder.append(",");
            }
        }
        // The length check keeps deleteCharAt from running on an empty builder when nothing
        // matched.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        tvQuarter.setText(stringBuilder.toString());
    }

    /**
     * Shows each month number followed by "月份", separated by commas. Example: [3, 11] gives
     * "3月份,11月份". Values are not range-checked. It writes to the same tvQuarter view that the
     * quarter label uses.
     */
    private void showMonthLabel() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedPeriods.size(); i++) {
            stringBuilder.append(selectedPeriods.get(i));
            stringBuilder.append("月份");
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        tvQuarter.setText(stringBuilder.toString());
    }

    /**
     * Checks the year first, then the periods, then the recipients. The first gap shows a toast
     * and stops, so each tap produces at most one message.
     */
    private void submitReport() {
        if (year == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeriods.size() == 0) {
            Toast.makeText(this, "请选择季度", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择接收人员", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds boxed Integer and String arrays from the two lists because the service method
        // takes arrays. Example: periods [2, 4] and two recipients become {2, 4} plus those
        // recipients' two userId values, in list order.
        Integer[] qualityReportPeriods = new Integer[selectedPeriods.size()];
        for (int i = 0; i < selectedPeriods.size(); i++) {
            qualityReportPeriods[i] = selectedPeriods.get(i);
        }
        String[] qualityReportUserIds = new String[selectedPeople.size()];
        for (int i = 0; i < selectedPeople.size(); i++) {
            qualityReportUserIds[i] = selectedPeople.get(i).userId;
        }
        // A Retrofit instance is derived from the shared client with the base URL from
        // UrlUtil.getBaseUrlJava, and the service is created from it for this one call. The
        // progress subscriber wraps the callback, and onNext receives the Integer result.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .addBranchConstructionManageTask(null, year,
                        qualityReportPeriods, reportType, qualityReportUserIds)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {

                    @Override
                    public void onNext(Integer obj) {
                        onAddSuccess(obj);
                    }


                    // Posts a BranchConstructionManageAddRefreshBean with code 1 through
                    // EventBusHelper, so any subscriber for that type is notified, then closes
                    // this screen. The Integer result itself is not read.
                    public void onAddSuccess(Integer obj) {
                        Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_LONG).show();
                        BranchConstructionManageAddRefreshBean refreshBean = new BranchConstructionManageAddRefreshBean();
                        refreshBean.setCode(1);
                        EventBusHelper.getInstance().post(refreshBean);
                        AddBranchConstructionManageTaskManageActivity.this.finish();
                    }


                    // On failure the screen stays open with every selection kept, so publish can
                    // be tapped again. The throwable's message is shown as is.
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));

    }


    /**
     * Groups recipients by deptId through a map from deptId to that department's People list.
     * Example: A and C in d1 and B in d2 give two groups, d1 with [A, C] and d2 with [B]. Group
     * order follows HashMap iteration, not selection order.
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> selectedPeople) {
        deptGroups.clear();
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < selectedPeople.size(); i++) {
            String deptId = selectedPeople.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peopleList = map.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                // Inside an existing group, a person is added only if the list does not already
                // contain an equal People, as decided by that class's equals. The first person of
                // each group is added without this check.
                if (!peopleList.contains(people)) {
                    peopleList.add(people);
                }
            } else {
                List<BaseDeptPeopleBean.People> peopleList = new ArrayList<>();
                map.put(deptId, peopleList);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                peopleList.add(people);
            }
        }
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<BaseDeptPeopleBean.People> value = entry.getValue();
            BaseDeptPeopleBean baseDeptPeopleBean = new BaseDeptPeopleBean();
            baseDeptPeopleBean.deptId = key;
            if (value.size() > 0) {
                // A group's department name is taken from its first member. The size check guards
                // the get, and every list created above already receives one person.
                baseDeptPeopleBean.deptName = value.get(0).deptName;
            }
            baseDeptPeopleBean.peopleList = value;
            deptGroups.add(baseDeptPeopleBean);
        }
    }
}
