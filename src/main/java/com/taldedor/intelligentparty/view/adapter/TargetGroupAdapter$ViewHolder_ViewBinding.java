/*
 * Connects a TargetGroupAdapter.ViewHolder to its row views: the constructor finds each of the
 * seven views by id within the row and stores it in the holder field of the same role, and unbind
 * sets them all back to null so the holder no longer keeps the row's views.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TargetGroupAdapter.ViewHolder target;

  /**
   * All lookups are required; a missing id or a view of another type stops construction with an
   * error that names the field.
   */
  public TargetGroupAdapter$ViewHolder_ViewBinding(TargetGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imState = Utils.findRequiredViewAsType(source, R.id.im_state, "field 'imState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llTaskDelay = Utils.findRequiredViewAsType(source, R.id.ll_task_delay, "field 'llTaskDelay'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStateType = Utils.findRequiredViewAsType(source, R.id.tv_state_type, "field 'tvStateType'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    TargetGroupAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imState = null;
    target.tvState = null;
    target.llTaskDelay = null;
    target.tvStatus = null;
    target.tvStateType = null;
    target.viewLine = null;
  }
}
