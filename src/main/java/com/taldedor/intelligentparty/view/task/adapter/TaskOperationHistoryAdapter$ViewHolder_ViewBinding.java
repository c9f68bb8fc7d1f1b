/*
 * Looks up the five child views of one operation-history row by id and stores them in the matching
 * fields of a TaskOperationHistoryAdapter.ViewHolder. unbind later clears those fields again. The
 * constructor must run before any of the fields is read, and unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskOperationHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskOperationHistoryAdapter.ViewHolder holder;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the message names
   * the field. A row layout that lacks one of these views therefore fails here, not later on a
   * null field.
   */
  public TaskOperationHistoryAdapter$ViewHolder_ViewBinding(TaskOperationHistoryAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    holder.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskOperationHistoryAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTaskName = null;
    holder.tvProgress = null;
    holder.tvName = null;
    holder.tvTime = null;
  }
}
