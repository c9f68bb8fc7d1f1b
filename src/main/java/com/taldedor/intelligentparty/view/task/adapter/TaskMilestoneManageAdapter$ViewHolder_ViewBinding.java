/*
 * Links each view field of a TaskMilestoneManageAdapter.ViewHolder to its child view in an
 * inflated row, then releases them. Lookups are by id and throw when a view is missing. unbind
 * nulls each field and rejects a second call.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskMilestoneManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the fields were already released.
   */
  private TaskMilestoneManageAdapter.ViewHolder target;

  /**
   * Invoked through ButterKnife.bind in the ViewHolder constructor with the holder and its row
   * view.
   */
  public TaskMilestoneManageAdapter$ViewHolder_ViewBinding(
      TaskMilestoneManageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskMilestoneManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
