/*
 * Screen where the user picks one person and sends a letter request for the record given in the
 * "id" extra. Picking goes through SelectDeptPeopleStep1Activity with request code 1, exchanging
 * the selection as JSON under the "select" key. onActivityResult keeps only the first returned
 * person and shows that person's name. The commit text calls PartyApiService.applyLetters with
 * applyId and selectedUserId. On success it posts PrivateAffairsAbroadNotifyBean(4) and closes.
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

public class CertificatesApplyApplyLettersActivity extends BaseActivity2 {

    @BindView(R.id.tv_selete_people_hint)
    TextView tvSeletePeopleHint;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * After any successful pick this holds exactly one entry. It is passed back to the picker each
     * time the picker opens.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * While this is null, submitApplyLetters shows a toast and sends nothing.
     */
    private String selectedUserId;
    /**
     * Taken from the "id" extra in initView. It may be null and is forwarded to the request
     * without any check.
     */
    private String applyId;
    @Override
    public int getLayout() {
        // The certificate and audit screens share this layout. Only the texts set in initView
        // differ between them.
        return R.layout.activity_certificates_apply_commit_audit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Read here rather than in initData, so the id is available before any click can reach
        // submitApplyLetters.
        applyId = getIntent().getStringExtra("id");
        tvTitle.setText("申请函件");
        tvSeletePeopleHint.setText("选择人员");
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
                // Request code 1 is what onActivityResult checks for. The current selection
                // travels under the same "select" key that the reply uses.
                Intent people = new Intent(this, SelectDeptPeopleStep1Activity.class);
                people.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(people, 1);
                break;
            case R.id.tv_commit:
                submitApplyLetters();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a non-OK result or a missing Intent leaves the current choice in
        // place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            List<BaseSelectPeopleBean> result = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
            // A null or empty list changes nothing.
            if (result != null && result.size() > 0) {
                // For example, with two people returned, the first becomes the selection and a
                // toast says the others were ignored.
                if (result.size() > 1) {
                    Toast.makeText(this, "选择多人时,将选择的第一个人作为选择人", Toast.LENGTH_SHORT).show();
                }
                // Clearing before adding keeps the list at a single entry, however many picks have
                // been made.
                selectedPeople.clear();
                selectedPeople.add(result.get(0));
                selectedUserId = result.get(0).userId;
                String userName = result.get(0).userName;
                // A null name shows an empty label instead of the previous person's name.
                if (userName != null) {
                    tvSelectPeople.setText(userName);
                } else {
                    tvSelectPeople.setText("");
                }
            }
        }
    }

    private void submitApplyLetters() {
        if (selectedUserId == null) {
            Toast.makeText(this, "请选择人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses a copy of the shared Retrofit client pointed at UrlUtil.getBaseUrlJava().
        // ProgressSubscriber is given this activity along with the callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .applyLetters(applyId,selectedUserId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        Toast.makeText(MyApplication.getmContext(), "申请函件成功", Toast.LENGTH_SHORT).show();
                        // Listeners receive code 4 from this screen. The certificate screen posts
                        // 6 and the audit screen posts 1.
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(4));
                        // The qualified form is required because a plain this would refer to the
                        // anonymous callback.
                        CertificatesApplyApplyLettersActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows the error message. The activity stays open with its
                        // selection, so the user can try again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
