/*
 * Lets the user agree to or reject the item whose id arrives in the fragment arguments, with a
 * required text comment. Either button stores a result code in auditResult and calls submitAudit.
 * submitAudit sends the id, the code and the trimmed comment to auditTalentPlan. On success it
 * shows a matching toast and finishes the host activity; on error it shows the error message.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class OrganizationDevelopAuditFragment extends BaseFragment2 {

    @BindView(R.id.et_content)
    VoiceEditText etContent;

    private String id;
    /**
     * 2 when the agree button was pressed, 3 for reject. The success callback reads it again to
     * choose its toast.
     */
    private int auditResult;

    @Override
    public int getLayout() {
        return R.layout.fragment_organization_develop_audit;
    }

    @Override
    public void initView() {
        // Without arguments, id stays null and is sent that way.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_agree, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                auditResult = 2;
                submitAudit();
                break;
            case R.id.tv_reject:
                auditResult = 3;
                submitAudit();
                break;
        }
    }

    private void submitAudit() {
        // Whitespace-only input trims to empty, so it is refused with a prompt toast and no
        // request is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // newBuilder copies the shared Retrofit setup and swaps only the base URL for this call.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .auditTalentPlan(id, auditResult, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onAuditSucceeded((Integer) o);
                    }

                    public void onAuditSucceeded(Integer integer) {
                        if (auditResult == 2) {
                            // Toasts use the application context, which stays usable even if the
                            // fragment's activity is gone when the response arrives.
                            Toast.makeText(MyApplication.getmContext(), "同意成功", Toast.LENGTH_SHORT).show();
                        } else if (auditResult == 3) {
                            Toast.makeText(MyApplication.getmContext(), "驳回成功", Toast.LENGTH_SHORT).show();
                        }
                        // getActivity is null once the fragment is detached, so this check avoids
                        // calling finish on a missing activity.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
