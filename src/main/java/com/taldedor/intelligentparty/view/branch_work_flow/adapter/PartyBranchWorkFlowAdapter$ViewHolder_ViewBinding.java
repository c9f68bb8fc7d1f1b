/*
 * Binds and releases the five views of one top-level workflow-step row for
 * PartyBranchWorkFlowAdapter.ViewHolder, including the nested list that shows child steps. The
 * constructor fills the holder's fields from the row view, and unbind sets them back to null.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBranchWorkFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyBranchWorkFlowAdapter.ViewHolder target;

  public PartyBranchWorkFlowAdapter$ViewHolder_ViewBinding(PartyBranchWorkFlowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The nested RecyclerView is bound like any other view. Its layout manager and adapter are set
    // by the adapter, not here.
    target.rvChildFlow = Utils.findRequiredViewAsType(source, R.id.rv_child_flow, "field 'rvChildFlow'", RecyclerView.class);
    target.llJump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartyBranchWorkFlowAdapter.ViewHolder target = this.target;
    // A second unbind call fails, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the holder's fields are
    // reset.
    this.target = null;

    target.tvStepNum = null;
    target.tvName = null;
    target.rvChildFlow = null;
    target.llJump = null;
    target.ivJump = null;
  }
}
