/*
 * Connects a TaskManageAdapter.ViewHolder to its row views. The constructor finds the title,
 * delete label, delete container, department name and time views by id and stores them in the
 * holder, throwing if one is missing or has another type, and unbind() sets all five fields back
 * to null.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskManageAdapter.ViewHolder target;

  public TaskManageAdapter$ViewHolder_ViewBinding(TaskManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskManageAdapter.ViewHolder target = this.target;
    // Stops a second unbind() from running on a cleared target; the binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.tvDeptName = null;
    target.tvTime = null;
  }
}
