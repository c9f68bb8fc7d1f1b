/*
 * Shows one audit record entirely from Intent extras: auditor name, content, status code and audit
 * time. It makes no network request, and initData is empty. Back closes the screen.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;

import java.util.Date;

import com.jaeger.library.StatusBarUtil;

public class OrganizationDevelopAuditRecordDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_audit_user)
    TextView tvAuditUser;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initView() {
        tvTitle.setText("审核记录");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.white), 0);
        String auditUserName = getIntent().getStringExtra("auditUserName");
        String auditContent = getIntent().getStringExtra("auditContent");
        // A missing status defaults to 0, which matches no case below, so the status view keeps
        // its layout text. The same holds for any code outside 1 to 5.
        int status = getIntent().getIntExtra("status", 0);
        long auditTime = getIntent().getLongExtra("auditTime", 0);
        if (auditUserName != null) {
            tvAuditUser.setText(auditUserName);
        }
        if (auditContent != null) {
            // The content is rendered from HTML markup instead of being shown as raw text.
            tvContent.setText(Html.fromHtml(auditContent));
        }
        switch (status) {
            case 1:
                tvStatus.setText("未审核");
                break;
            case 2:
                tvStatus.setText("审核通过");
                break;
            case 3:
                tvStatus.setText("驳回");
                break;
            case 4:
                tvStatus.setText("完成审核");
                break;
            case 5:
                tvStatus.setText("驳回完成");
        }

        // auditTime is epoch milliseconds. A value of 0, which is also the default when the extra
        // is absent, leaves the time view untouched.
        if (auditTime != 0) {
            String timeStr = DateUtil.dateToString(new Date(auditTime), "yyyy-MM-dd HH:mm");
            if (timeStr != null) {
                tvAuditTime.setText(timeStr);
            } else {
                tvAuditTime.setText("");
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_organization_develop_audit_record_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
