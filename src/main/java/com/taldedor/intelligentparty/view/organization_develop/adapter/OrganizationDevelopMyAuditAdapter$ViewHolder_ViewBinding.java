/*
 * Fills the five view fields of an audit row holder from the row view by resource id, and clears
 * them on unbind. Each lookup is a required one that names its field for the error it raises. A
 * binding may be unbound only once, since a second call finds the holder reference gone and
 * throws.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopMyAuditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationDevelopMyAuditAdapter.ViewHolder viewHolder;

  public OrganizationDevelopMyAuditAdapter$ViewHolder_ViewBinding(
      OrganizationDevelopMyAuditAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvYearTime = Utils.findRequiredViewAsType(view, R.id.tv_year_time, "field 'tvYearTime'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    viewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationDevelopMyAuditAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before the fields is what lets the check above catch a repeated
    // unbind.
    this.viewHolder = null;

    viewHolder.tvTitle = null;
    viewHolder.tvYearTime = null;
    viewHolder.tvTime = null;
    viewHolder.llLayout = null;
    viewHolder.tvStatus = null;
  }
}
