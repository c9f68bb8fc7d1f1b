/*
 * Lets the user pick one auditor for a record and submit that choice to the server. Tapping the
 * selector opens SelectDeptPeopleStep1Activity with the current choice as JSON. onActivityResult
 * keeps only the first person returned. publish then sends updateAuditorId for the record id from
 * the Intent, and on success it posts a NotifyCadreAssessmentListBean event, shows a toast and
 * closes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class CadreAssessmentPublishActivity extends BaseActivity2 {
    private String recordId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * This list holds at most one person, because onActivityResult clears it before adding; it
     * starts empty, which publish rejects.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setText("上报");
        recordId = getIntent().getStringExtra("id");
        //设置确定按钮
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_select_people, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_people:
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON under "select", and the picker returns its
                // result under the same key. Request code 1 must match the check in
                // onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_commit:
                publish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String selectStr = data.getStringExtra("select");
            if (selectStr != null) {
                List<BaseSelectPeopleBean> selectList = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
                // An empty or null result leaves the previous choice untouched. With several
                // people, only index 0 is kept, and the toast says the first person becomes the
                // auditor.
                if (selectList != null && selectList.size() > 0) {
                    selectedPeople.clear();
                    selectedPeople.add(selectList.get(0));
                    if (selectList.size() > 1) {
                        Toast.makeText(this, "审核人只能一个,选择多人时,将把第一个作为审核人", Toast.LENGTH_SHORT).show();
                    }
                    tvName.setText(selectedPeople.get(0).userName);
                }
            }
        }
    }

    /**
     * 上报
     */
    private void publish() {
        // Nothing is sent until an auditor is chosen, which also makes the get(0) below non-null.
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择审核人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shared Retrofit instance is rebuilt with the Java base URL before the service is
        // created. The request sends the record id and the chosen person's userId.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .updateAuditorId(recordId, selectedPeople.get(0).userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to Integer, and only its arrival matters:
                        // onSuccess ignores the number itself.
                        onSuccess((Integer) o);
                    }

                    public void onSuccess(Integer object) {
                        // The event lets other listeners refresh the assessment list before this
                        // activity finishes.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        Toast.makeText(MyApplication.getmContext(), "上报成功", Toast.LENGTH_SHORT).show();
                        CadreAssessmentPublishActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, the activity stays open with the selection kept, so the user
                        // can retry.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_publish;
    }
}
