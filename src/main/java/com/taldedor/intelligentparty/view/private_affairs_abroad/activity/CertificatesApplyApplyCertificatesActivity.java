/*
 * Screen where the user picks one person and then sends a certificate request for the record whose
 * id came in the launching Intent under "id". Tapping the people row opens
 * SelectDeptPeopleStep1Activity with request code 1 and passes the current selection as JSON.
 * onActivityResult keeps only the first returned person, in selectedPeople and selectedUserId, and
 * shows that person's name. The commit text sends applyId and selectedUserId through
 * PartyApiService.applyCertificates. On success it posts PrivateAffairsAbroadNotifyBean(6) on the
 * event bus and closes.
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

public class CertificatesApplyApplyCertificatesActivity extends BaseActivity2 {

    @BindView(R.id.tv_selete_people_hint)
    TextView tvSeletePeopleHint;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds at most one person, because onActivityResult clears it before adding. It is sent to
     * the picker as JSON each time the picker opens.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Stays null until a pick returns at least one person. submitApplyCertificates refuses to send
     * while it is null.
     */
    private String selectedUserId;
    /**
     * Read once in initView from the "id" extra and passed to the request unchanged. It is null if
     * the launcher left the extra out.
     */
    private String applyId;
    @Override
    public int getLayout() {
        // The letter and audit screens use this same layout. Each screen's initView sets its own
        // title, hint and commit label.
        return R.layout.activity_certificates_apply_commit_audit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        applyId = getIntent().getStringExtra("id");
        tvTitle.setText("申请证件");
        tvSeletePeopleHint.setText("选择人员");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The commit control is shown explicitly so that the confirm action is available on this
        // screen.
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
                // Request code 1 must match the check in onActivityResult. The key "select" is
                // also the key the result is read back from.
                Intent people = new Intent(this, SelectDeptPeopleStep1Activity.class);
                people.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(people, 1);
                break;
            case R.id.tv_commit:
                submitApplyCertificates();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, any other request code or a null Intent leaves the previous selection
        // as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            List<BaseSelectPeopleBean> result = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
            // A null or empty list also keeps the earlier choice.
            if (result != null && result.size() > 0) {
                // For example, if three people are picked, only the first is kept and a toast
                // explains this.
                if (result.size() > 1) {
                    Toast.makeText(this, "选择多人时,将选择的第一个人作为选择人", Toast.LENGTH_SHORT).show();
                }
                selectedUserId = result.get(0).userId;
                selectedPeople.clear();
                selectedPeople.add(result.get(0));
                String userName = result.get(0).userName;
                // A missing name clears the label, so text from an earlier pick is not left
                // showing.
                if (userName != null) {
                    tvSelectPeople.setText(userName);
                } else {
                    tvSelectPeople.setText("");
                }
            }
        }
    }

    private void submitApplyCertificates() {
        if (selectedUserId == null) {
            Toast.makeText(this, "请选择人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds from the shared Retrofit client but overrides its base URL with
        // UrlUtil.getBaseUrlJava(). ProgressSubscriber receives this activity together with the
        // result callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .applyCertificates(applyId,selectedUserId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        // Uses the application context because this activity finishes right after
                        // the toast is shown.
                        Toast.makeText(MyApplication.getmContext(), "申请证件成功", Toast.LENGTH_SHORT).show();
                        // Code 6 is what listeners receive from this screen. The letter screen
                        // posts 4 and the audit screen posts 1, so keep these values distinct.
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(6));
                        // The qualified this is needed because a plain this here refers to the
                        // anonymous ResultCallback.
                        CertificatesApplyApplyCertificatesActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown. The screen stays open with
                        // the selection kept, so the user can submit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
