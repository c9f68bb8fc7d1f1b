/*
 * Binds the nine views of a task-list row, meaning icon, title, follow icon and label, progress,
 * status, time and two clickable layouts, into the holder, and clears all of them again in
 * unbind().
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to its declared type, and a missing or mismatched view
    // fails here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTaskName = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.tvProgress = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.llLayout = null;
    target.llAttention = null;
  }
}
