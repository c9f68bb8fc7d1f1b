/*
 * Binds and releases the four views of one child-step row for
 * PartyBranchWorkChildFlowAdapter.ViewHolder. The constructor looks up each view in the row by its
 * id and stores it on the holder, and unbind clears the same fields again.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBranchWorkChildFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyBranchWorkChildFlowAdapter.ViewHolder target;

  public PartyBranchWorkChildFlowAdapter$ViewHolder_ViewBinding(
      PartyBranchWorkChildFlowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the inflated row or the view
    // is of another type, and the quoted field name appears in that error.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyBranchWorkChildFlowAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding, so a second call fails instead of clearing the fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before clearing its fields, which leaves the binding empty even
    // if a later step throws.
    this.target = null;

    target.llLayout = null;
    target.ivJump = null;
    target.tvName = null;
    target.tvStepNum = null;
  }
}
