/*
 * Screen where the user picks one reviewer and submits the record given in the "id" extra for
 * audit. The reviewer is chosen through SelectDeptPeopleStep1Activity with request code 1, passing
 * the selection as JSON under "select". onActivityResult keeps the first returned person in
 * selectedPeople and selectedUserId and displays that person's name. The commit text calls
 * PartyApiService.commitAudit. On success it posts PrivateAffairsAbroadNotifyBean(1) and finishes.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.app.Activity;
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
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CertificatesApplyCommitAuditActivity extends BaseActivity2 {

    @BindView(R.id.tv_selete_people_hint)
    TextView tvSeletePeopleHint;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Never holds more than one person after a pick. It is sent to the picker each time the picker
     * opens.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * The chosen reviewer's id. While it is null, submitCommitAudit only shows a toast.
     */
    private String selectedUserId;
    /**
     * Read in initView from the "id" extra and forwarded as is. It is null when the launcher omits
     * the extra.
     */
    private String applyId;
    @Override
    public int getLayout() {
        // Shared with the certificate and letter screens. The texts set in initView are what make
        // this the audit screen.
        return R.layout.activity_certificates_apply_commit_audit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        applyId = getIntent().getStringExtra("id");
        tvTitle.setText("提交审核");
        // Only this screen labels the row as a reviewer choice. The other two screens use a
        // generic people hint.
        tvSeletePeopleHint.setText("选择审核人");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_people_select,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_people_select:
                // Request code 1 must match onActivityResult. The selection goes out under the
                // same "select" key the reply comes back on.
                Intent people = new Intent(this, SelectDeptPeopleStep1Activity.class);
                people.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(people, 1);
                break;
            case R.id.tv_commit:
                submitCommitAudit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a null Intent keep the current reviewer.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            List<BaseSelectPeopleBean> result = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
            // A null or empty list is also ignored.
            if (result != null && result.size() > 0) {
                // For example, if three people are picked, the first becomes the reviewer and a
                // toast says so.
                if (result.size() > 1) {
                    Toast.makeText(this, "选择多人时,将选择的第一个人作为审核人", Toast.LENGTH_SHORT).show();
                }
                selectedUserId = result.get(0).userId;
                selectedPeople.clear();
                selectedPeople.add(result.get(0));
                String userName = result.get(0).userName;
                // A null name blanks the label, so an earlier reviewer's name does not stay on
                // screen.
                if (userName != null) {
                    tvSelectPeople.setText(userName);
                } else {
                    tvSelectPeople.setText("");
                }
            }
        }
    }

    private void submitCommitAudit() {
        // Guards against submitting before any reviewer has been picked.
        if (selectedUserId == null) {
            Toast.makeText(this, "请选择审核人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds from the shared Retrofit client with UrlUtil.getBaseUrlJava() as the base URL.
        // ProgressSubscriber gets this activity as well as the callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .commitAudit(applyId,selectedUserId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_SHORT).show();
                        // Listeners get code 1 from this screen. The certificate and letter
                        // screens post 6 and 4.
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(1));
                        // A plain this inside the callback would mean the anonymous
                        // ResultCallback, so the activity is named explicitly.
                        CertificatesApplyCommitAuditActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error message is shown. The screen and its chosen reviewer
                        // remain, so the submission can be retried.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
