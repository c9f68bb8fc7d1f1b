/*
 * ButterKnife binder for the received-plan list row. The constructor looks up the four row views
 * in the inflated item view and stores them on the holder. unbind clears those fields again.
 * ButterKnife.bind in the adapter's ViewHolder finds and runs this class.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopReceivedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationDevelopReceivedAdapter.ViewHolder target;

  public OrganizationDevelopReceivedAdapter$ViewHolder_ViewBinding(
      OrganizationDevelopReceivedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYearTime = Utils.findRequiredViewAsType(source, R.id.tv_year_time, "field 'tvYearTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationDevelopReceivedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvYearTime = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
