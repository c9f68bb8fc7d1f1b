/*
 * Binds the three views of a file-row holder: the constructor looks each one up by id in the row
 * view and stores it in the holder, and unbind() nulls those fields again and may be called only
 * once per binding.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDetailFileAdapter.ViewHolder target;

  public TaskDetailFileAdapter$ViewHolder_ViewBinding(TaskDetailFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the required-view helper, so a layout without the id, or with a different
    // view type under it, fails here rather than leaving a null field; the quoted field name goes
    // into that failure message.
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailFileAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind() call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
