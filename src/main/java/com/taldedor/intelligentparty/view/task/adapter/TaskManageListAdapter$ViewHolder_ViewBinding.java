/*
 * Links each view field of a TaskManageListAdapter.ViewHolder to its child view in an inflated row
 * and later clears those links. The constructor looks up every view by id with ButterKnife's
 * required lookups, which fail with an exception when the id is missing from the row layout.
 * unbind nulls the same fields, so the views are no longer referenced from the holder.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a cleared binding is
   * detected.
   */
  private TaskManageListAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the ViewHolder constructor finds this class by name and calls this
   * constructor with the holder and its row view.
   */
  public TaskManageListAdapter$ViewHolder_ViewBinding(TaskManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCompleteStatus = Utils.findRequiredViewAsType(source, R.id.iv_complete_status, "field 'ivCompleteStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    target.tvOverDue = Utils.findRequiredViewAsType(source, R.id.tv_over_due, "field 'tvOverDue'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskManageListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompleteStatus = null;
    target.tvTitle = null;
    target.tvCompleteNum = null;
    target.tvOverDue = null;
    target.tvEndTime = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
