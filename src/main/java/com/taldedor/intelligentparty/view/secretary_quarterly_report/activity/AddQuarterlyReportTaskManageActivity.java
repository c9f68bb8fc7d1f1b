/*
 * Lets the user pick a year, one or more quarters and a set of recipients, shows the recipients
 * grouped by department, and publishes a quarterly report task to the server. Each pick opens
 * another screen with startActivityForResult and passes the current choice along. onActivityResult
 * matches request codes 1, 2 and 3 to year, quarters and people, then updates the fields and
 * labels. The people result is kept as a flat list and regrouped into the departments list that
 * backs the RecyclerView adapter. publishTask checks all three choices, sends them, and on success
 * posts a refresh event and closes the screen.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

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
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 季报告 添加任务管理
 */
public class AddQuarterlyReportTaskManageActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;

    /**
     * Fixed at 1 and never changed here; it is sent as the type argument of
     * addQuarterlyReportTask.
     */
    private int reportType = 1;
    /**
     * 0 means no year has been chosen; publishTask rejects 0, and the year picker only receives a
     * value once one is set.
     */
    private int selectedYear;
    /**
     * Quarter numbers in the order the picker returned them; updateQuarterText only labels the
     * values 1 to 4.
     */
    private ArrayList<Integer> selectedQuarters = new ArrayList<>();
    /**
     * Flat list of chosen people; it supplies the user ids for publishing and the input to
     * groupPeopleByDept.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private BaseDeptPeopleAdapter peopleAdapter;
    /**
     * initView passes this same list object to the adapter, so groupPeopleByDept refills it in
     * place; assigning a new list here would leave the adapter holding the old one.
     */
    private List<BaseDeptPeopleBean> departments;

    @Override
    public int getLayout() {
        return R.layout.activity_add_quarterly_report_task_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("添加任务");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        departments = new ArrayList<>();
        peopleAdapter = new BaseDeptPeopleAdapter(this, departments, true);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                publishTask();
                break;
            case R.id.ll_year:

                // Request code 1 is the year branch in onActivityResult; with no year chosen, no
                // preset is passed.
                Intent yearIntent = new Intent(this, SelectYearActivity.class);
                if (selectedYear != 0) {
                    yearIntent.putExtra("year", selectedYear);
                }
                startActivityForResult(yearIntent, 1);

                break;
            case R.id.ll_quarter:
                Intent quarterIntent = new Intent(this, SelectQuarterlyActivity.class);
                if (selectedQuarters.size() != 0) {
                    quarterIntent.putIntegerArrayListExtra("quarter", selectedQuarters);
                }
                startActivityForResult(quarterIntent, 2);
                break;
            case R.id.iv_add_people:
                // The current selection goes out as JSON under "select", even when it is empty;
                // the result is read back under the same key with request code 3.
                Intent addInt = new Intent(AddQuarterlyReportTaskManageActivity.this, SelectDeptPeopleStep1Activity.class);
                addInt.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(addInt, 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, such as a cancelled picker, matches no branch and leaves
        // all state unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra reads as 0, which clears the label and counts as no year.
                selectedYear = data.getIntExtra("year", 0);
                if (selectedYear != 0) {
                    tvYear.setText(selectedYear + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // The list is cleared before refilling so the result replaces the old quarters; a
                // null list leaves none chosen.
                selectedQuarters.clear();
                ArrayList<Integer> list = data.getIntegerArrayListExtra("quarter");
                if (list != null) {
                    selectedQuarters.addAll(list);
                }
                updateQuarterText();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> res = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    // The people list is replaced, the groups are rebuilt, and only then is the
                    // adapter notified, so it redraws from the new groups.
                    selectedPeople.clear();
                    selectedPeople.addAll(res);
                    groupPeopleByDept(selectedPeople);
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds a comma-joined label from the chosen quarters, e.g. [1, 3] gives "第一季度,第三季度"; numbers
     * outside 1 to 4 add nothing.
     */
    private void updateQuarterText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedQuarters.size(); i++) {
            if (selectedQuarters.get(i) == 1) {
                stringBuilder.append("第一季度");
                stringBuilder.append(",");
            } else if (selectedQuarters.get(i) == 2) {
                stringBuilder.append("第二季度");
                stringBuilder.append(",");
            } else if (selectedQuarters.get(i) == 3) {
                stringBuilder.append("第三季度");
                stringBuilder.append(",");
            } else if (selectedQuarters.get(i) == 4) {
                stringBuilder.append("第四季度");
                stringBuilder.append(",");
            }
        }
        // Removes the comma left after the last label; with nothing appended the label becomes
        // empty.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        tvQuarter.setText(stringBuilder.toString());
    }

    /**
     * 发布任务
     */
    private void publishTask() {
        // The checks run in the order year, quarters, people, and only the first missing choice is
        // reported.
        if (selectedYear == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedQuarters.size() == 0) {
            Toast.makeText(this, "请选择季度", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择接收人员", Toast.LENGTH_LONG).show();
            return;
        }
        // The lists are copied into arrays in the same order because the service call takes
        // arrays.
        Integer[] quarters = new Integer[selectedQuarters.size()];
        for (int i = 0; i < selectedQuarters.size(); i++) {
            quarters[i] = selectedQuarters.get(i);
        }
        String[] userIds = new String[selectedPeople.size()];
        for (int i = 0; i < selectedPeople.size(); i++) {
            userIds[i] = selectedPeople.get(i).userId;
        }
        // Builds a client from the shared Retrofit with the Java base URL; ProgressSubscriber
        // receives the result after Result2SchedulerTransformer is applied.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .addQuarterlyReportTask(null, selectedYear, quarters, reportType, userIds)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The result is cast to Integer; handleAddSuccess then ignores the value.
                        handleAddSuccess((Integer) obj);
                    }

                    public void handleAddSuccess(Integer obj) {
                        // The application context is used for the toast because the activity
                        // finishes right after.
                        Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_LONG).show();
                        SecretaryQuarterlyReportAddRefreshBean refreshBean = new SecretaryQuarterlyReportAddRefreshBean();
                        refreshBean.setCode(1);
                        // Posts a refresh bean with code 1 on the event bus, so subscribers can
                        // reload before this screen closes.
                        EventBusHelper.getInstance().post(refreshBean);
                        AddQuarterlyReportTaskManageActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable's message is shown as the error text; the screen stays
                        // open with its choices kept.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Groups the flat list by deptId, e.g. A in d1, B in d2 and C in d1 give d1 with [A, C] and d2
     * with [B].
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> oldList) {
        departments.clear();
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < oldList.size(); i++) {
            String deptId = oldList.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> list1 = map.get(deptId);
                BaseDeptPeopleBean.People people1 = new BaseDeptPeopleBean.People();
                people1.userId = oldList.get(i).userId;
                people1.userName = oldList.get(i).userName;
                people1.userHead = oldList.get(i).userHead;
                people1.deptName = oldList.get(i).deptName;
                // Whether a repeated person is skipped depends on how People defines equality; the
                // first person in a department is added without this check.
                if (!list1.contains(people1)) {
                    list1.add(people1);
                }
            } else {
                List<BaseDeptPeopleBean.People> list1 = new ArrayList<>();
                map.put(deptId, list1);

                BaseDeptPeopleBean.People people1 = new BaseDeptPeopleBean.People();
                people1.userId = oldList.get(i).userId;
                people1.userName = oldList.get(i).userName;
                people1.userHead = oldList.get(i).userHead;
                people1.deptName = oldList.get(i).deptName;
                list1.add(people1);
            }
        }

        // A HashMap keeps no insertion order, so departments may appear in any order.
        Set<Map.Entry<String, List<BaseDeptPeopleBean.People>>> entries = map.entrySet();
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : entries) {
            String key = entry.getKey();
            List<BaseDeptPeopleBean.People> value = entry.getValue();
            BaseDeptPeopleBean baseDeptPeople = new BaseDeptPeopleBean();
            baseDeptPeople.deptId = key;
            // The department name comes from the first person in the group.
            if (value.size() > 0) {
                baseDeptPeople.deptName = value.get(0).deptName;
            }
            baseDeptPeople.peopleList = value;
            departments.add(baseDeptPeople);
        }
    }
}
