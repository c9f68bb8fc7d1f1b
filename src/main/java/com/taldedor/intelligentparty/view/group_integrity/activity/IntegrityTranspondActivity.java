/*
 * Lets the user pick recipients and submit the report named by the intent's "id" extra. Tapping
 * the people row opens SelectDeptPeopleStep1Activity with the current selection as JSON under
 * request code 100. onActivityResult replaces the selection and writes a short summary into
 * tvSelectPeople. Tapping the commit text runs submitReport, which groups the selected people by
 * department, serializes the groups to JSON and sends them with sendReport. On success it toasts
 * and closes the screen.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.app.Activity;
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
import java.util.Map;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 汇报：选择汇报人并提交
 */
public class IntegrityTranspondActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    /**
     * The current recipients: sent to the picker as JSON under "select" and replaced from the same
     * key in the picker's result.
     */
    private ArrayList<BaseSelectPeopleBean> peopleSelecteds = new ArrayList<>();

    /**
     * Null if the starting intent has no "id" extra; passed to sendReport as it is.
     */
    private String reportId;

    @Override
    public int getLayout() {
        return R.layout.activity_research_transpond;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        reportId = getIntent().getStringExtra("id");
        tvCommit.setText("汇报");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("汇报");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_people_select, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_people_select:
                Intent peopleSelectIntent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                peopleSelectIntent.putExtra("select", GsonUtils.toJson(peopleSelecteds));
                // Request code 100 is the only one onActivityResult acts on.
                startActivityForResult(peopleSelectIntent, 100);
                break;
            case R.id.tv_commit:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        // With nobody selected, nothing is sent and the screen stays as it is.
        if (peopleSelecteds.size() == 0) {
            Toast.makeText(this, "请选择汇报人", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder userStingBuffer = new StringBuilder();
        for (int i = 0; i < peopleSelecteds.size(); i++) {
            userStingBuffer.append(peopleSelecteds.get(i).userId);
            userStingBuffer.append(",");
        }

        // Drops the trailing comma, so ids 7 and 9 give "7,9"; the length check protects an empty
        // builder.
        if (userStingBuffer.length() > 0) {
            userStingBuffer.deleteCharAt(userStingBuffer.length() - 1);
        }

        List<SelectDeptBean> gs = new ArrayList<>();
        // LinkedHashMap keeps departments in the order their first member appears in
        // peopleSelecteds. For example, A (dept 1), B (dept 2), C (dept 1) yields dept 1 with A
        // and C, then dept 2 with B.
        Map<String, SelectDeptBean> selectDeptBeanMap = new LinkedHashMap<>();
        for (int i = 0; i < peopleSelecteds.size(); i++) {
            BaseSelectPeopleBean peopleBean = peopleSelecteds.get(i);
            // Keyed by deptId, so people with the same deptId, including a null one, are merged
            // into one group.
            if (selectDeptBeanMap.containsKey(peopleBean.deptId)) {
                selectDeptBeanMap.get(peopleBean.deptId).options.add(new SelectDeptBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                // Department and company fields come from the first person seen in that
                // department; later members only add their id and name to options.
                SelectDeptBean bean = new SelectDeptBean();
                bean.deptId = peopleBean.deptId;
                bean.deptName = peopleBean.deptName;
                bean.company = peopleBean.company;
                bean.companyname = peopleBean.companyname;
                bean.options.add(new SelectDeptBean.EList(peopleBean.userId, peopleBean.userName));
                selectDeptBeanMap.put(peopleBean.deptId, bean);
            }
        }
        gs.addAll(selectDeptBeanMap.values());

        if (gs.size() == 0) {
            Toast.makeText(this, "请选择汇报人", Toast.LENGTH_SHORT).show();
            return;
        }

        // This JSON array of department groups is the payload sendReport receives along with the
        // report id.
        String group = GsonUtils.toJson(gs);

        String jsonUrl = UrlUtil.getQuestionUrl2();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(jsonUrl)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.sendReport(Constants.getToken(), Constants.getUserId(), reportId, group)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(IntegrityTranspondActivity.this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean response) {
                        // Success closes the screen; on error, the screen stays open with its
                        // selection unchanged.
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
        // Cancelled picks, missing data and other request codes are ignored, leaving the current
        // selection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String jsonStr = data.getStringExtra("select");
            // If parsing yields null, the old selection is kept, but the label below is still
            // rebuilt from it.
            List<BaseSelectPeopleBean> selectedPeople = GsonUtils.fromJsonList(jsonStr, BaseSelectPeopleBean.class);
            if (selectedPeople != null) {
                peopleSelecteds.clear();
                peopleSelecteds.addAll(selectedPeople);
            }
            // For more than two people, shows the first two names and the total, e.g. Ann, Bob, Cy
            // gives "Ann,Bob等3人". A null name among the first two is skipped, not replaced by a
            // later name.
            if (peopleSelecteds.size() > 2) {
                StringBuilder stringBuffer = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (peopleSelecteds.get(i). userName != null) {
                        stringBuffer.append(peopleSelecteds.get(i).userName).append(",");
                    }
                }
                // Removes the trailing comma; if both names were null, the prefix is empty and
                // only the count shows.
                String name = stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
                tvSelectPeople.setText(name + "等" + peopleSelecteds.size() + "人");
            } else {
                StringBuilder stringBuffer = new StringBuilder();
                for (int i = 0; i < peopleSelecteds.size(); i++) {
                    if (peopleSelecteds.get(i). userName != null) {
                        stringBuffer.append(peopleSelecteds.get(i).userName).append(",");
                    }
                }
                // For two or fewer people, only their names are shown; if every name is null or
                // the list is empty, the label keeps its old text.
                if (stringBuffer.length() > 0) {
                    String name = stringBuffer.substring(0, stringBuffer.length() - 1);
                    tvSelectPeople.setText(name);
                }
            }
        }
    }
}
