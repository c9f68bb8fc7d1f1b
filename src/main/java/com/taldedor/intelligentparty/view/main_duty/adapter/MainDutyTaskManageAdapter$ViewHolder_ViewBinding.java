/*
 * Binds tvTitle, tvDelete, llDelete, tvDeptName and tvTime of MainDutyTaskManageAdapter.ViewHolder
 * by id in the constructor, and sets them back to null in unbind. Utils.findRequiredViewAsType
 * throws if a view is absent from the source or is not of the requested class. A mismatch with the
 * layout therefore shows up as soon as the holder is created.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainDutyTaskManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks it so that a second call throws.
   */
  private MainDutyTaskManageAdapter.ViewHolder target;

  public MainDutyTaskManageAdapter$ViewHolder_ViewBinding(
      MainDutyTaskManageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainDutyTaskManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.tvDeptName = null;
    target.tvTime = null;
  }
}
