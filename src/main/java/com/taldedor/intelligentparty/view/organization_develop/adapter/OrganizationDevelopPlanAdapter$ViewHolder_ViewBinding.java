/*
 * Fills the eight view fields of a plan row holder, among them the delete, edit and publish
 * actions, by looking each one up under its resource id in the row view, and clears them on
 * unbind. Every lookup is a required one that names its field for the error it raises. A binding
 * can be unbound only once: the first call nulls the held holder, and any later call finds it gone
 * and throws.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationDevelopPlanAdapter.ViewHolder viewHolder;

  public OrganizationDevelopPlanAdapter$ViewHolder_ViewBinding(
      OrganizationDevelopPlanAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvYearTime = Utils.findRequiredViewAsType(view, R.id.tv_year_time, "field 'tvYearTime'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    viewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    viewHolder.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewHolder.tvEdit = Utils.findRequiredViewAsType(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewHolder.tvPublish = Utils.findRequiredViewAsType(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationDevelopPlanAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that the guard above trips on a repeated call.
    this.viewHolder = null;

    viewHolder.tvTitle = null;
    viewHolder.tvYearTime = null;
    viewHolder.tvTime = null;
    viewHolder.llLayout = null;
    viewHolder.tvStatus = null;
    viewHolder.tvDelete = null;
    viewHolder.tvEdit = null;
    viewHolder.tvPublish = null;
  }
}
