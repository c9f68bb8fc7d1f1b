/*
 * Connects a CommitOrganizationDevelopCompleteTargetAdapter.ViewHolder to the views of its
 * inflated row. The constructor looks up each view by id and stores it in the holder's field.
 * unbind later clears those fields, and it may run only once.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CommitOrganizationDevelopCompleteTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  private CommitOrganizationDevelopCompleteTargetAdapter.ViewHolder target;

  public CommitOrganizationDevelopCompleteTargetAdapter$ViewHolder_ViewBinding(CommitOrganizationDevelopCompleteTargetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_complete_rate, "field 'tvCompleteRate'", TextView.class);
    target.etCompleteValue = Utils.findRequiredViewAsType(source, R.id.et_complete_value, "field 'etCompleteValue'", EditText.class);
  }

  @Override
  public void unbind() {
    CommitOrganizationDevelopCompleteTargetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTargetValue = null;
    target.tvCompleteRate = null;
    target.etCompleteValue = null;
  }
}
