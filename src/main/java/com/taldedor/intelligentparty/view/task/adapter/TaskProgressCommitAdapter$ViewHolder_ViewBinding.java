/*
 * Looks up the five child views of one progress-commit row by id and stores them in the fields of
 * a TaskProgressCommitAdapter.ViewHolder. unbind clears them again. The constructor must run
 * before the fields are used, and unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskProgressCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskProgressCommitAdapter.ViewHolder holder;

  /**
   * A missing id or a view of the wrong type makes the lookup throw with the field name in the
   * message. For example, a layout whose sb_progress is not a SeekBar fails here.
   */
  public TaskProgressCommitAdapter$ViewHolder_ViewBinding(TaskProgressCommitAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvNodeName = Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'tvNodeName'", TextView.class);
    holder.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    holder.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    holder.etProgress = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'etProgress'", EditText.class);
    holder.tvConfirmProgress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_progress, "field 'tvConfirmProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskProgressCommitAdapter.ViewHolder holder = this.holder;
    // A null holder means the bindings were already cleared, so a second unbind throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvNodeName = null;
    holder.tvDeadline = null;
    holder.sbProgress = null;
    holder.etProgress = null;
    holder.tvConfirmProgress = null;
  }
}
