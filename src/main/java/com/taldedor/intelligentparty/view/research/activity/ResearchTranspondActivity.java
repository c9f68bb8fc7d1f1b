/*
 * Forwards one item, identified by the "id" extra, to people chosen on a separate selection
 * screen. Tapping the people row starts SelectDeptPeopleStep1Activity with request code 100 and
 * passes the current selection as JSON. onActivityResult replaces selectedPeople from the returned
 * JSON and writes a short summary of names. The commit button runs submit, which groups the
 * selection by department into SelectDeptBean entries and sends that JSON with transpondId through
 * forwardNotice; on success it shows a toast and closes the screen.
 */
package com.taldedor.intelligentparty.view.research.activity;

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

/**
 * 转发
 */
public class ResearchTranspondActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;

    private String transpondId; //转发的ID
    /**
     * Current selection; sent to the picker as JSON and replaced whole by each valid result, never
     * merged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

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
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // Passing the existing selection lets the picker start from it; the result comes
                // back under the same "select" key.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    private void submit() {
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择转发人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins ids with commas and removes the trailing one, so ids 7 and 9 give "7,9".
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < selectedPeople.size(); i++) {
            userIds.append(selectedPeople.get(i).userId).append(",");
        }
        if (userIds.length() > 0) {
            userIds.deleteCharAt(userIds.length() - 1);
        }
        List<SelectDeptBean> res = new ArrayList<>();
        // LinkedHashMap keeps departments in the order their first member appears, so the JSON
        // lists them in selection order.
        LinkedHashMap<String, SelectDeptBean> normalMap = new LinkedHashMap<>();

        // Group the selected people by department
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean temp = selectedPeople.get(i);
            // For example, A in dept 1, B in dept 2 and C in dept 1 give two entries: dept 1 with
            // options A and C, and dept 2 with B. Department name and company come from the first
            // person seen in each department.
            if (normalMap.containsKey(temp.deptId)) {
                normalMap.get(temp.deptId).options.add(new SelectDeptBean.EList(temp.userId, temp.userName));
            } else {
                SelectDeptBean temp2 = new SelectDeptBean();
                temp2.deptId = temp.deptId;
                temp2.deptName = temp.deptName;
                temp2.companyname = temp.companyname;
                temp2.company = temp.company;
                temp2.options.add(new SelectDeptBean.EList(temp.userId, temp.userName));
                normalMap.put(temp.deptId, temp2);
            }
        }
        res.addAll(normalMap.values());
        if (res.size() == 0) {
            Toast.makeText(this, "请选择转发人", Toast.LENGTH_SHORT).show();
            return;
        }

        String users = GsonUtils.toJson(res);
        // The callback is wrapped in ProgressSubscriber with this activity. Only onNext finishes
        // the screen, so after an error the selection stays and commit can be tapped again.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .forwardNotice(Constants.getToken(), Constants.getSid(), transpondId, users)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "转发成功", Toast.LENGTH_SHORT).show();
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
        // A cancelled picker or a different request code leaves the selection and the label
        // untouched.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(data.getStringExtra("select"),
                    BaseSelectPeopleBean.class);
            // If parsing returns null, the previous selection is kept and the label below is
            // rebuilt from it.
            if (temp != null) {
                selectedPeople.clear();
                selectedPeople.addAll(temp);
            }
            // With more than two people, the label shows the first two names and the total: five
            // people give "A,B等5人". Null names are skipped but still counted in the total.
            if (selectedPeople.size() > 2) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (selectedPeople.get(i).userName != null) {
                        sb.append(selectedPeople.get(i).userName).append(",");
                    }
                }
                // If both of the first two names are null, the summary is only the count suffix.
                String res = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                res += "等" + selectedPeople.size() + "人";
                tvSelectPeople.setText(res);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectedPeople.size(); i++) {
                    if (selectedPeople.get(i).userName != null) {
                        sb.append(selectedPeople.get(i).userName).append(",");
                    }
                }
                // When every name is null or the selection is empty, the label keeps its previous
                // text.
                if (sb.length() > 0) {
                    String res = sb.substring(0, sb.length() - 1);
                    tvSelectPeople.setText(res);
                }
            }
        }
    }
}
