/*
 * Looks up the five row views of a task-manage ViewHolder in its inflated row view and stores them
 * in the holder's fields. unbind clears those fields again, so the holder no longer points at the
 * views.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchConstructionManageTaskManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchConstructionManageTaskManageAdapter.ViewHolder target;

  public BranchConstructionManageTaskManageAdapter$ViewHolder_ViewBinding(
      BranchConstructionManageTaskManageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is not found in the row view or
    // the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchConstructionManageTaskManageAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.tvDeptName = null;
    target.tvTime = null;
  }
}
