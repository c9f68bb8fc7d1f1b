/*
 * Forwarding screen. The user picks recipients through SelectDeptPeopleStep1Activity, and the
 * selection comes back as JSON and is shown as a short summary. The forward button sends the item
 * id from the launching intent, together with the recipients grouped by department, to the
 * forwarding API. The selection list is the shared state: onActivityResult replaces it, the picker
 * launch passes it out as JSON, and transpond reads it. On success a toast is shown and the screen
 * closes; on failure the error message is shown and the screen stays open.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import unnamed.ResultCallback;
import unnamed.ProgressSubscriber;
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

import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TranspondApi;
import com.jaeger.library.StatusBarUtil;

public class TranspondActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Id of the item being forwarded, read from the id extra and sent unchanged with the request.
     */
    private String transpondId;
    /**
     * Current recipients. The list starts empty and is replaced as a whole on each non-null picker
     * result.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_research_transpond;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        transpondId = getIntent().getStringExtra("id");
        tvCommit.setText("转发");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("转发");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_people_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_people_select:
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out under the same select key that the reply is read
                // from.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                // Request code 100 is what onActivityResult matches to recognise this picker's
                // reply.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                transpond();
                break;
        }
    }

    private void transpond() {
        // Nothing is sent unless at least one recipient is selected.
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择转发人", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < selectedPeople.size(); i++) {
            userIds.append(selectedPeople.get(i).userId);
            userIds.append(",");
        }
        if (userIds.length() > 0) {
            userIds.deleteCharAt(userIds.length() - 1);
        }
        // group the selected people by department
        List<SelectDeptBean> depts = new ArrayList<>();
        // LinkedHashMap keeps departments in the order their first member appears and gives each
        // deptId one entry. Example: people A(d1), B(d2), C(d1) become [d1: A, C] and [d2: B].
        LinkedHashMap<Object, SelectDeptBean> deptMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean person = selectedPeople.get(i);
            if (deptMap.containsKey(person.deptId)) {
                deptMap.get(person.deptId).options
                        .add(new SelectDeptBean.EList(person.userId, person.userName));
            } else {
                // Department name and company fields are copied from the first person seen in that
                // department. Later members only add their id and name to its options.
                SelectDeptBean dept = new SelectDeptBean();
                dept.deptId = person.deptId;
                dept.deptName = person.deptName;
                dept.companyname = person.companyname;
                dept.company = person.company;
                dept.options.add(new SelectDeptBean.EList(person.userId, person.userName));
                deptMap.put(person.deptId, dept);
            }
        }
        depts.addAll(deptMap.values());
        if (depts.size() == 0) {
            Toast.makeText(this, "请选择转发人", Toast.LENGTH_SHORT).show();
            return;
        }
        String json = GsonUtils.toJson(depts);
        // The Retrofit instance is rebuilt against the question base URL for this one call. The
        // token and user id come from Constants, and the departments travel as one JSON string.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(TranspondApi.class)
                .transpond(Constants.getToken(), Constants.getUserId(), transpondId, json)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean bean) {
                        // The toast uses the application context, so it does not depend on this
                        // activity, which finishes on the next line.
                        Toast.makeText(MyApplication.getmContext(), "转发成功", Toast.LENGTH_SHORT).show();
                        TranspondActivity.this.finish();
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
        // Only a RESULT_OK reply with data from the people picker is handled. A cancelled pick
        // keeps the current selection and label.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<BaseSelectPeopleBean> people = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
            // A null parse leaves the previous selection in place, but the label below is still
            // rebuilt from it.
            if (people != null) {
                selectedPeople.clear();
                selectedPeople.addAll(people);
            }
            if (selectedPeople.size() > 2) {
                // show the first two names followed by the total count
                StringBuilder names = new StringBuilder();
                // Only the first two entries are named. Example: five people A, B, C, D, E give
                // "A,B等5人". An entry with a null name is skipped without taking the next one
                // instead, so fewer names can appear.
                for (int i = 0; i < 2; i++) {
                    if (selectedPeople.get(i).userName != null) {
                        names.append(selectedPeople.get(i).userName);
                        names.append(",");
                    }
                }
                // This strips the trailing comma. If both names were null, the label is just the
                // count part.
                String text = names.length() > 0 ? names.substring(0, names.length() - 1) : "";
                tvSelectPeople.setText(text + "等" + selectedPeople.size() + "人");
            } else {
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < selectedPeople.size(); i++) {
                    if (selectedPeople.get(i).userName != null) {
                        names.append(selectedPeople.get(i).userName);
                        names.append(",");
                    }
                }
                // When no non-null name is collected, the label keeps its previous text.
                if (names.length() > 0) {
                    String text = names.substring(0, names.length() - 1);
                    tvSelectPeople.setText(text);
                }
            }
        }
    }
}
