/*
 * Connects an OrganizationDevelopAuditRecordAdapter.ViewHolder to its row's views by id in the
 * constructor and releases them in unbind, which may run only once.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopAuditRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationDevelopAuditRecordAdapter.ViewHolder target;

  public OrganizationDevelopAuditRecordAdapter$ViewHolder_ViewBinding(OrganizationDevelopAuditRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationDevelopAuditRecordAdapter.ViewHolder target = this.target;
    // Target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuditStatus = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
