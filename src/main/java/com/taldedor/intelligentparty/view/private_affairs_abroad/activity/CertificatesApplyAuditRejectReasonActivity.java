/*
 * Read-only screen that shows a rejection reason, passed in the "reason" extra, rendered as HTML
 * under a fixed title. The back icon closes it.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class CertificatesApplyAuditRejectReasonActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    public int getLayout() {
        return R.layout.activity_certificates_apply_audit_reject_reason;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        String reason = getIntent().getStringExtra("reason");
        // Without the extra, the reason view keeps whatever text the layout gives it.
        if (reason != null) {
            // Html.fromHtml interprets tags, so a reason containing angle brackets is shown as
            // markup, not as literal text.
            tvReason.setText(Html.fromHtml(reason));
        }
        tvTitle.setText("驳回建议");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
