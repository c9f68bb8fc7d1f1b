/*
 * Builds and sends a request that creates a task for a chosen year, a set of periods and a list of
 * recipients. Each choice comes from a separate picker screen started with startActivityForResult.
 * onActivityResult stores the returned year, period numbers or people in fields, refreshes the
 * matching views and groups the people by department for the adapter. The kaoqin_item extra read
 * in initView decides whether the periods are half-years or quarters, and it sets the reportType
 * that is sent. submit checks that all three choices are present and sends them, and on success it
 * posts a refresh event and closes the screen.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddMainDutyTaskManageActivity extends BaseActivity2 {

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
    //选择的年份
    private int selectedYear;
    //任务类型
    private int reportType = 1;

    /**
     * Period numbers returned by the picker. They are 1 to 4 for quarters, or 1 and 2 for the
     * first and second half-year when kaoqinType is 1. Each pick replaces the whole list.
     */
    private ArrayList<Integer> selectedQuarters = new ArrayList<>();
    private BaseDeptPeopleAdapter adapter;
    /**
     * Recipients grouped by department. The list is passed to the adapter in initView and is later
     * cleared and refilled, never reassigned.
     */
    private List<BaseDeptPeopleBean> deptPeopleList;
    /**
     * 已选人员
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * A value of 1 selects annual mode, with half-year periods and reportType 9. Any other value,
     * including the default 0 when the extra is missing, selects quarters with reportType 8.
     */
    private int kaoqinType;
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;

    @Override
    public int getLayout() {
        return R.layout.activity_add_main_duty_task_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        // Read only here; every later branch on kaoqinType depends on this value.
        kaoqinType = getIntent().getIntExtra("kaoqin_item", 0);
        if (kaoqinType == 1) {
            tvQuarterMonth.setText("请选择年度");
            reportType = 9;//年度任务单
        } else {
            tvQuarterMonth.setText("请选择季度");
            reportType = 8;//季度任务单
        }
        tvTitle.setText("添加任务");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));


        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deptPeopleList = new ArrayList<>();
        adapter = new BaseDeptPeopleAdapter(this, deptPeopleList, true);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_commit, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                // 0 means no year has been picked yet, so the picker gets a preselection only once
                // a year exists.
                if (selectedYear != 0) {
                    intent.putExtra("year", selectedYear);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_quarter:

                // Both period pickers use request code 2 and the same "quarter" extra, so a single
                // result branch handles either one.
                if (kaoqinType == 1) {
                    Intent intent1 = new Intent(this, MainDutySelectAnnualActivity.class);
                    if (selectedQuarters.size() != 0) {
                        intent1.putIntegerArrayListExtra("quarter", selectedQuarters);
                    }
                    startActivityForResult(intent1, 2);
                } else {
                    Intent intent2 = new Intent(this, SelectQuarterlyActivity.class);
                    if (selectedQuarters.size() != 0) {
                        intent2.putIntegerArrayListExtra("quarter", selectedQuarters);
                    }
                    startActivityForResult(intent2, 2);
                }
                break;
            case R.id.iv_add_people:
                Intent intent1 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current picks are passed as JSON so the picker can start from them. Its
                // result replaces them whole.
                intent1.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent1, 3);
                break;
            case R.id.tv_commit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1, 2 and 3 match the year, period and people pickers started in
        // onViewClicked. Cancelled results match no branch and leave the state unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //选择年度结果
            if (data == null) {
                return;
            }
            // A missing year extra gives 0. That clears the label and later makes submit reject
            // the form.
            selectedYear = data.getIntExtra("year", 0);
            if (selectedYear != 0) {
                tvYear.setText(selectedYear + "年");
            } else {
                tvYear.setText("");
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            //选择季度结果
            if (data == null) {
                return;
            }
            // Cleared before reading, so a result that carries no list leaves no periods selected.
            selectedQuarters.clear();
            ArrayList<Integer> selected = data.getIntegerArrayListExtra("quarter");
            if (selected != null) {
                selectedQuarters.addAll(selected);
            }
            //拼接选择的季度结果
            updateQuarterText();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            //已选择的要接收人员
            if (data == null) {
                return;
            }
            String stringExtra = data.getStringExtra("select");
            if (stringExtra != null) {
                // The picker returns the full selection, so the old list is replaced rather than
                // merged.
                List<BaseSelectPeopleBean> select = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
                selectedPeople.clear();
                selectedPeople.addAll(select);
                //人员按部门分组
                groupPeopleByDept(selectedPeople);
                adapter.refresh();
            }
        }
    }

    /**
     * Joins the labels of the picked periods with commas. For example, [1, 3] in quarter mode
     * gives 第一季度,第三季度, and [2] in annual mode gives 下半年. Numbers outside the mode's range add
     * nothing.
     */
    private void updateQuarterText() {
        StringBuilder sb = new StringBuilder();
        if (kaoqinType == 1) {
            for (int i = 0; i < selectedQuarters.size(); i++) {
                if (selectedQuarters.get(i) == 1) {
                    sb.append("上半年,");
                } else if (selectedQuarters.get(i) == 2) {
                    sb.append("下半年,");
                }
            }
        } else {
            for (int i = 0; i < selectedQuarters.size(); i++) {
                if (selectedQuarters.get(i) == 1) {
                    sb.append("第一季度");
                    sb.append(",");
                } else if (selectedQuarters.get(i) == 2) {
                    sb.append("第二季度");
                    sb.append(",");
                } else if (selectedQuarters.get(i) == 3) {
                    sb.append("第三季度");
                    sb.append(",");
                } else if (selectedQuarters.get(i) == 4) {
                    sb.append("第四季度");
                    sb.append(",");
                }
            }
        }
        // Every label is appended with a trailing comma, so the last character is dropped here.
        // The guard keeps an empty selection from throwing.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        tvQuarter.setText(sb.toString());
    }

    /**
     * 提交
     */
    private void submit() {

        // Checks run in the order year, periods, people. The first missing choice shows a toast
        // and stops the submit.
        if (selectedYear == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedQuarters.size() == 0) {
            if (kaoqinType == 1) {
                Toast.makeText(this, "请选择年度", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "请选择季度", Toast.LENGTH_LONG).show();
            }

            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择接收人员", Toast.LENGTH_LONG).show();
            return;
        }

        //季度列表
        Integer[] quarters = new Integer[selectedQuarters.size()];
        // The service method takes arrays, so both lists are copied in their current order.
        for (int i = 0; i < selectedQuarters.size(); i++) {
            quarters[i] = selectedQuarters.get(i);
        }
        //人员列表
        String[] userIds = new String[selectedPeople.size()];
        for (int i = 0; i < selectedPeople.size(); i++) {
            userIds[i] = selectedPeople.get(i).userId;
        }

        // A copy of the shared Retrofit client is built with the Java base URL. This request goes
        // to that host without the shared instance being changed.
        Retrofit newRetrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = newRetrofit.create(PartyApiService.class);
        // The first argument is passed as null, and reportType carries the mode chosen in
        // initView.
        apiService.addToDoFacade(null, selectedYear, quarters, reportType, userIds)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer idBean) {
                        // The application context is used because this activity finishes right
                        // after the toast is shown.
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_LONG).show();
                        //请求成功刷新列表
                        SecretaryQuarterlyReportAddRefreshBean ref = new SecretaryQuarterlyReportAddRefreshBean();
                        // The refresh event is posted with code 1 so that any subscriber to this
                        // event type can reload before this screen closes.
                        ref.setCode(1);
                        EventBusHelper.getInstance().post(ref);

                        AddMainDutyTaskManageActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with every choice kept, so the user can
                        // submit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    //人员按部门分组
    private void groupPeopleByDept(List<BaseSelectPeopleBean> selectedPeople) {
        // Rebuilds deptPeopleList from scratch. People are bucketed by deptId in a map, and each
        // bucket then becomes one department entry.
        deptPeopleList.clear();
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < selectedPeople.size(); i++) {
            String deptId = selectedPeople.get(i).deptId;
            if (map.containsKey(deptId)) {
                //如果已存在则追加到列表中
                List<BaseDeptPeopleBean.People> peopleList = map.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                if (!peopleList.contains(people)) {
                    peopleList.add(people);
                }
            } else {
                //不存在则新建
                List<BaseDeptPeopleBean.People> peopleList = new ArrayList<>();
                // The first person seen for a department creates its bucket and is added at once,
                // so no bucket is ever empty.
                map.put(deptId, peopleList);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                peopleList.add(people);
            }

        }
        //读取结果
        Iterator<Map.Entry<String, List<BaseDeptPeopleBean.People>>> iterator = map.entrySet().iterator();
        // HashMap iteration order is unspecified, so departments come out in no fixed order, not
        // in the order the people were picked.
        while (iterator.hasNext()) {
            Map.Entry<String, List<BaseDeptPeopleBean.People>> entry = iterator.next();
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peopleList = entry.getValue();
            BaseDeptPeopleBean departmentPeople = new BaseDeptPeopleBean();
            departmentPeople.deptId = deptId;
            if (peopleList.size() > 0) {
                // The department name is copied from the first person in the bucket. Because every
                // bucket starts with one person, this check always passes here.
                departmentPeople.deptName = peopleList.get(0).deptName;
            }
            departmentPeople.peopleList = peopleList;
            deptPeopleList.add(departmentPeople);
        }
    }
}
