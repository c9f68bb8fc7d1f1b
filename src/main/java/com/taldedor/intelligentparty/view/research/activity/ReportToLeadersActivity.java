/*
 * Screen for sending a research report, named by the "id" extra, to chosen people. People come
 * from the shared people-selection screen under request code 100; its result replaces
 * selectedPeople and a short summary of names is shown. Committing requires at least one person,
 * groups the people by department into JSON and posts it with the report id, then shows a toast
 * and closes the screen.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//调研汇报给领导
public class ReportToLeadersActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;

    /**
     * Read from the "id" extra in initView and sent with the report.
     */
    private String reportId;

    /**
     * Current picks; handed back to the picker as its preselection and grouped by department on
     * submit.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @BindView(R.id.tv_selete_people_hint)
    TextView tv_selete_people_hint;



    /**
     * Starts this screen with the report id under "id", the key initView reads.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ReportToLeadersActivity.class);

        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_research_transpond;
    }

    @OnClick({R.id.iv_back, R.id.ll_people_select, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.ll_people_select:
                // Passes the current selection as JSON so the picker opens with it preselected.
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
                break;


            case R.id.tv_commit:
                submitReport();
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        reportId = getIntent().getStringExtra("id");


        // The commit button serves as the report action and is shown in the primary color.
        tvCommit.setText("汇报");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        tvTitle.setText("汇报");
        tv_selete_people_hint.setText("选择汇报人");
    }

    @Override
    public void initData() {
    }

    private void submitReport() {
        // An empty selection stops the submit with a toast before any request is built.
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择汇报人", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder sbEmpId = new StringBuilder();
        for (int i = 0; i < selectedPeople.size(); i++) {
            sbEmpId.append(selectedPeople.get(i).userId);
            sbEmpId.append(",");
        }
        if (sbEmpId.length() > 0) {
            sbEmpId.deleteCharAt(sbEmpId.length() - 1);
        }


        List<SelectDeptBean> deptJsonBeans = new ArrayList<>();
        // LinkedHashMap keyed on deptId keeps departments in first-seen order. Example: A(d1),
        // B(d2), C(d1) gives [d1: A, C] then [d2: B], with the department and company fields taken
        // from the first person seen in each department.
        LinkedHashMap<String, SelectDeptBean> deptJsonBeanLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean selectPeopleBean = selectedPeople.get(i);
            if (deptJsonBeanLinkedHashMap.containsKey(selectPeopleBean.deptId)) {
                deptJsonBeanLinkedHashMap.get(selectPeopleBean.deptId).options.add(new SelectDeptBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
            } else {
                SelectDeptBean selectDeptBean = new SelectDeptBean();
                selectDeptBean.deptId = selectPeopleBean.deptId;
                selectDeptBean.deptName = selectPeopleBean.deptName;
                selectDeptBean.companyname = selectPeopleBean.companyname;
                selectDeptBean.company = selectPeopleBean.company;
                selectDeptBean.options.add(new SelectDeptBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
                deptJsonBeanLinkedHashMap.put(selectPeopleBean.deptId, selectDeptBean);

            }
        }

        deptJsonBeans.addAll(deptJsonBeanLinkedHashMap.values());
        if (deptJsonBeans.size() == 0) {
            Toast.makeText(this, "请选择汇报人", Toast.LENGTH_SHORT).show();
            return;
        }
        String peopleJson = GsonUtils.toJson(deptJsonBeans);


        String url = UrlUtil.getQuestionUrl2();

        // Posts to the second question base URL; a success toast is followed by closing the
        // screen, and an error shows its message.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build()
                .create(PartyApiService.class)
                .reportToLeaders(Constants.getToken(), Constants.getSid(),
                        reportId, peopleJson)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean result) {
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        finish();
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

        // Only a confirmed result from the people picker (request code 100) with data is handled.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String selectStr = data.getStringExtra("select");
                List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);


                // If the JSON does not parse into a list, the previous selection is kept.
                if (peopleBeans != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(peopleBeans);
                }

                // More than two people shows the first two names and the total, e.g. A, B, C gives
                // "A,B等3人"; null names are skipped.
                if (selectedPeople.size() > 2) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < 2; i++) {
                        if (selectedPeople.get(i).userName != null)
                            sb.append(selectedPeople.get(i).userName).append(",");
                    }
                    // Drops the trailing comma; if both names are null the prefix is empty.
                    String peopleChecked = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";

                    tvSelectPeople.setText(peopleChecked + "等" + selectedPeople.size() + "人");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedPeople.size(); i++) {
                        if (selectedPeople.get(i).userName != null)
                            sb.append(selectedPeople.get(i).userName).append(",");
                    }
                    // With two or fewer people the names are joined; if none has a name, the label
                    // keeps its previous text.
                    if (sb.length() > 0) {
                        String peopleChecked = sb.substring(0, sb.length() - 1);

                        tvSelectPeople.setText(peopleChecked);
                    }
                }
            }
        }
    }
}
