/*
 * Wires a SystemFileAdapter.ViewHolder to its row views: the constructor looks up each view by id
 * inside the inflated row and stores it in the holder's matching field, and unbind clears those
 * fields again.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SystemFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemFileAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a row layout missing one of these ids, or holding the wrong view
   * type there, makes construction fail with an error naming the field.
   */
  public SystemFileAdapter$ViewHolder_ViewBinding(SystemFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemFileAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeIcon = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvTime = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
