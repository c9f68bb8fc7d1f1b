/*
 * Connects an OrganizationDevelopDetailIndexAdapter.ViewHolder to its row. The constructor finds
 * four text views and the divider by id, and unbind clears them all and may be called only once.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopDetailIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrganizationDevelopDetailIndexAdapter.ViewHolder target;

  public OrganizationDevelopDetailIndexAdapter$ViewHolder_ViewBinding(OrganizationDevelopDetailIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tvCompleteRate'", TextView.class);
    target.tvCompleteValue = Utils.findRequiredViewAsType(source, R.id.tv_complete_value, "field 'tvCompleteValue'", TextView.class);
    // The divider is looked up as a plain View, so any view type with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    OrganizationDevelopDetailIndexAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTargetValue = null;
    target.tvCompleteRate = null;
    target.tvCompleteValue = null;
    target.viewLine = null;
  }
}
