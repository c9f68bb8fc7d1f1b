/*
 * Lets a user pass or reject an audit item, write a comment, and optionally hand the item on to
 * another person. Clicks on the pass and reject rows set auditStatus and show or hide the auditor
 * row. The auditor row opens a people picker, whose result arrives in onActivityResult and fills
 * auditorId. The save button runs submitAudit, which checks the comment and status, then calls
 * auditToOther when an auditor was picked or auditInformation otherwise. On success it closes the
 * host activity; auditId comes from the fragment's "id" argument, read in initView.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;

public class AuditSystemAuditFragment extends BaseFragment2 {


    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_audit_header)
    ImageView ivAuditHeader;
    @BindView(R.id.tv_audit_name)
    TextView tvAuditName;
    @BindView(R.id.ll_select_audit_layout)
    LinearLayout llSelectAuditLayout;

    /**
     * Sent as the first parameter of both submit calls; stays null when the fragment has no
     * arguments.
     */
    private String auditId;
    /**
     * 0 until a choice is made, then 2 after pass or 3 after reject; submitAudit refuses to send
     * while it is 0.
     */
    private int auditStatus;


    /**
     * Holds at most one person, the chosen auditor; it is serialized to JSON and handed to the
     * picker so the picker sees the current choice.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Set only from a picker result and cleared on reject; a non-null value switches submitAudit
     * to the hand-on call.
     */
    private String auditorId;


    @Override
    public int getLayout() {
        return R.layout.fragment_audit_system_audit;
    }

    @Override
    public void initView() {
        // getArguments may be null when the fragment was created without a bundle.
        if (getArguments() != null) {
            auditId = getArguments().getString("id");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_pass, R.id.ll_reject, R.id.ll_select_audit_layout, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pass:
                ivPass.setImageResource(R.mipmap.icon_xuanzhong_pwd);
                ivReject.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
                // Passing reveals the auditor row, so an auditor can be chosen after pass.
                auditStatus = 2;
                llSelectAuditLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_reject:
                ivPass.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
                ivReject.setImageResource(R.mipmap.icon_xuanzhong_pwd);
                auditStatus = 3;
                // Rejecting hides the auditor row and drops any chosen auditor, so submitAudit
                // falls back to auditInformation with status 3.
                llSelectAuditLayout.setVisibility(View.GONE);
                tvAuditName.setText("");
                auditorId = null;
                selectedPeople.clear();
                break;
            case R.id.ll_select_audit_layout:
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current selection goes out under the "select" extra, and the picker's reply
                // is read back under the same key.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                submitAudit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result replaces the choice; a cancelled picker leaves the previous
        // auditor in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The old choice is cleared before parsing, so an OK result with an empty extra or an
            // empty list leaves no auditor at all.
            tvAuditName.setText("");
            auditorId = null;
            selectedPeople.clear();
            if (data != null) {
                String s = data.getStringExtra("select");
                if (!TextUtils.isEmpty(s)) {
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(s, BaseSelectPeopleBean.class);
                    if (list != null && list.size() > 0) {
                        // Only one auditor is supported: with, say, three people picked, a toast
                        // is shown and only the first is kept.
                        if (list.size() > 1) {
                            Toast.makeText(getContext(), "将选择的第一个人作为审核人", Toast.LENGTH_SHORT).show();
                        }
                        BaseSelectPeopleBean baseSelectPeopleBean = list.get(0);
                        if (baseSelectPeopleBean != null) {
                            selectedPeople.add(baseSelectPeopleBean);
                            if (baseSelectPeopleBean.userName != null) {
                                tvAuditName.setText(baseSelectPeopleBean.userName);
                            }
                            // auditorId is taken even when userName is null, so the name field can
                            // stay blank while an auditor is set.
                            auditorId = baseSelectPeopleBean.userId;
                        }
                    }
                }
            }

        }
    }

    private void submitAudit() {
        // Trimmed, so a comment of only spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入建议信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (auditStatus == 0) {
            Toast.makeText(getContext(), "请选择通过或驳回", Toast.LENGTH_SHORT).show();
            return;
        }
        // With a picked auditor the item is handed on with the comment; auditStatus is not sent on
        // this path.
        if (auditorId != null) {
            Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder()                                               // 复用 OkHttp，复用连接池
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build();
            PartyApiService partyApiService = retrofit2.create(PartyApiService.class);
            partyApiService.auditToOther(auditId, content, auditorId)
                    .compose(new Result2SchedulerTransformer<String>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<String>() {
                        @Override
                        public void onNext(String s) {
                            onSaveSuccess(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast uses the application context rather than the fragment's,
                            // so it does not depend on the fragment still being attached.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Closes the host activity only if the fragment is still attached, then
                        // confirms with a toast.
                        public void onSaveSuccess(String s) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder()                                               // 复用 OkHttp，复用连接池
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build();
            PartyApiService partyApiService = retrofit2.create(PartyApiService.class);
            // With no auditor the decision itself is sent, with auditStatus 2 for pass or 3 for
            // reject.
            partyApiService.auditInformation(auditId, content, auditStatus)
                    .compose(new Result2SchedulerTransformer<String>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<String>() {
                        @Override
                        public void onNext(String s) {
                            onSaveSuccess(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onSaveSuccess(String s) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
}
