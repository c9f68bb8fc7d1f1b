/*
 * Fills the view fields of a TaskGoalContentAdapter.ViewHolder from an inflated item view and
 * later clears them. The constructor looks up each view by id under the given source and casts it
 * to the field's type. unbind then releases the same seven fields, and it may be called only once
 * per binding.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskGoalContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private TaskGoalContentAdapter.ViewHolder holder;

  public TaskGoalContentAdapter$ViewHolder_ViewBinding(TaskGoalContentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    holder.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskGoalContentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind ends here, because the first one set the stored holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTaskName = null;
    holder.tvProgress = null;
    holder.tvStatus = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.llLayout = null;
  }
}
