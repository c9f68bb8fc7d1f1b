/*
 * Lets the user fill in and publish a task: a title, a year, one or more months and a set of
 * receivers. The year, month and people pickers are opened with request codes 1, 2 and 3.
 * onActivityResult stores each answer in a field and refreshes the matching label or list. submit
 * checks that every field is filled, then sends them through addToDoFacade. On success it posts a
 * refresh event and closes the screen. The chosen people are kept twice: as a flat list that
 * supplies the receiver ids, and grouped by department in deptList, which the RecyclerView adapter
 * shows.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageSelectMonthActivity;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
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

public class AddPublicSentimentTaskManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Task type sent to addToDoFacade; nothing in this class changes it.
     */
    private int type = 7;//任务类型
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;

    /**
     * 0 means no year chosen yet; it decides both whether a preset is sent to the picker and
     * whether submit is blocked.
     */
    private int year;
    /**
     * Month numbers from the month picker, replaced as a whole on each result and sent in this
     * order as the quarters array.
     */
    private ArrayList<Integer> selectedMonths = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so groupPeopleByDept must refill it in place
     * rather than assign a new list.
     */
    private List<BaseDeptPeopleBean> deptList;
    private BaseDeptPeopleAdapter deptAdapter;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * 已选的接收人员
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_public_sentiment_task_manage;
    }

    @Override
    public void initView() {
        //白色沉浸式状态栏
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        tvTitle.setText("添加任务");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deptList = new ArrayList<>();
        // The adapter keeps a reference to deptList, so later changes only show after
        // notifyDataSetChanged.
        deptAdapter = new BaseDeptPeopleAdapter(this, deptList, true);
        rvPeopleList.setAdapter(deptAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The request codes used here (1 year, 2 months, 3 people) must match the branches in
     * onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                Intent yearIntent = new Intent(this, SelectYearActivity.class);
                // A preset is passed only after a year has been chosen, so the first open carries
                // no "year" extra.
                if (year != 0) {
                    yearIntent.putExtra("year", year);
                }
                startActivityForResult(yearIntent, 1);
                break;
            case R.id.ll_quarter:
                Intent boardTrusteeSchoolDetailActivityQuarter = new Intent(this, BranchConstructionManageSelectMonthActivity.class);
                // Same rule as the year: the current months go to the picker only when some are
                // selected.
                if (selectedMonths.size() != 0) {
                    boardTrusteeSchoolDetailActivityQuarter.putIntegerArrayListExtra("month", selectedMonths);
                }
                startActivityForResult(boardTrusteeSchoolDetailActivityQuarter, 2);

                break;
            case R.id.iv_add_people:
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection is always sent, as "[]"-style JSON when nothing is chosen
                // yet.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of a picker, leaves the stored
        // choice unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A reply without "year" yields 0, which blanks the label and keeps submit
                // blocked.
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The list is cleared before adding, so the reply replaces the selection instead
                // of merging with it; a null list leaves it empty.
                selectedMonths.clear();
                final ArrayList<Integer> months = data.getIntegerArrayListExtra("month");
                if (months != null) {
                    selectedMonths.addAll(months);
                }
                updateQuarterText();
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                // If the reply has no "select" extra, the previous selection and grouping stay as
                // they were.
                if (select != null) {
                    List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(beans);
                    // Rebuild the department grouping from the new flat list, then tell the
                    // adapter, which has no other signal that deptList changed.
                    groupPeopleByDept(selectedPeople);
                    deptAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 更新已选月份的显示
     */
    private void updateQuarterText() {
        // Each month becomes "N月份," and the trailing comma is then removed; for example [3, 5]
        // gives "3月份,5月份", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedMonths.size(); i++) {
            sb.append(selectedMonths.get(i));
            sb.append("月份");
            sb.append(",");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        tvQuarter.setText(sb.toString());
    }

    private void submit() {
        // Trimmed, so a title made only of spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }

        // The checks run in order and the first failure shows its toast and returns, so the user
        // sees one missing field at a time.
        if (year == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_LONG).show();
            return;
        }

        if (selectedMonths.size() == 0) {
            Toast.makeText(this, "请选择月份", Toast.LENGTH_LONG).show();
            return;
        }

        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择接收人员", Toast.LENGTH_LONG).show();
            return;
        }
        // The lists are copied into arrays in selection order, because addToDoFacade is passed
        // arrays.
        Integer[] quarters = new Integer[selectedMonths.size()];
        for (int i = 0; i < selectedMonths.size(); i++) {
            quarters[i] = selectedMonths.get(i);
        }
        // The receiver ids line up one to one with selectedPeople.
        String[] receiverUserIds = new String[selectedPeople.size()];
        for (int i = 0; i < selectedPeople.size(); i++) {
            receiverUserIds[i] = selectedPeople.get(i).userId;
        }

        // A copy of the shared Retrofit is built with the base URL from UrlUtil.getBaseUrlJava(),
        // so this request goes to that host while keeping the other client settings.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addToDoFacade(title, year, quarters, type, receiverUserIds)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer id) {
                        // The new task's id is passed on, but onAddSucceeded does not use it.
                        onAddSucceeded(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with its inputs, so the user can press
                        // 发布 again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void onAddSucceeded(Integer id) {
        Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_LONG).show();
        // A SecretaryQuarterlyReportAddRefreshBean with code 1 is posted on the event bus before
        // this screen finishes.
        SecretaryQuarterlyReportAddRefreshBean refreshBean = new SecretaryQuarterlyReportAddRefreshBean();
        refreshBean.setCode(1);
        EventBusHelper.getInstance().post(refreshBean);
        finish();
    }
    /**
     * 已选的人员按照deptId分类
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> list) {
        // deptList is cleared first, so the grouping is rebuilt from scratch on every call.
        deptList.clear();

        // The map is keyed by deptId. Since it is a HashMap, departments reach deptList in hash
        // order, not in selection order.
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < list.size(); i++) {
            String deptId = list.get(i).deptId;
            List<BaseDeptPeopleBean.People> deptPeopleList;
            if (map.containsKey(deptId)) {
                deptPeopleList = map.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = list.get(i).userId;
                people.userName = list.get(i).userName;
                people.userHead = list.get(i).userHead;
                people.deptName = list.get(i).deptName;
                // A person already in the department is skipped; this relies on how
                // BaseDeptPeopleBean.People defines equality.
                if (!deptPeopleList.contains(people))
                    deptPeopleList.add(people);
            } else {
                // The first person seen for a department creates that department's list.
                deptPeopleList = new ArrayList<>();
                map.put(deptId, deptPeopleList);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = list.get(i).userId;
                people.userName = list.get(i).userName;
                people.userHead = list.get(i).userHead;
                people.deptName = list.get(i).deptName;
                deptPeopleList.add(people);
            }
        }

        // Example: A in d1, B in d2 and C in d1 give two entries, d1 holding [A, C] and d2 holding
        // [B].
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : map.entrySet()) {
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> deptPeople = entry.getValue();
            BaseDeptPeopleBean deptPeoples = new BaseDeptPeopleBean();
            deptPeoples.deptId = deptId;
            // Each list was created holding one person, so the department name is taken from its
            // first member.
            if (deptPeople.size() > 0) {
                deptPeoples.deptName = deptPeople.get(0).deptName;
            }
            deptPeoples.peopleList = deptPeople;
            deptList.add(deptPeoples);
        }

    }
}
