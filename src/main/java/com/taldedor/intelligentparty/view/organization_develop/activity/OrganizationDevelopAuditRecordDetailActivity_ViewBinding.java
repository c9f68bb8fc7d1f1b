/*
 * Links the audit-record screen's five text views to their fields and wires the back icon to
 * onViewClicked. That method takes no arguments, so the tapped View is not passed on. unbind
 * clears those fields and the listener, and it throws on a second call.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopAuditRecordDetailActivity_ViewBinding implements Unbinder {
  private OrganizationDevelopAuditRecordDetailActivity target;

  /**
   * Held only so unbind can detach the back icon's listener.
   */
  private View ivBackView;

  public OrganizationDevelopAuditRecordDetailActivity_ViewBinding(
      final OrganizationDevelopAuditRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuditUser = Utils.findRequiredViewAsType(source, R.id.tv_audit_user, "field 'tvAuditUser'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDevelopAuditRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuditUser = null;
    target.tvStatus = null;
    target.tvAuditTime = null;
    target.tvContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
