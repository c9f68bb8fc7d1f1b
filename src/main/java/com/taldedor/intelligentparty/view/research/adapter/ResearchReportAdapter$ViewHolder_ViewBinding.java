/*
 * Binds the five view fields of ResearchReportAdapter.ViewHolder to views found by id in a row
 * view, and releases them again in unbind(), which may run only once.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResearchReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(); finding it null there means the
   * bindings were already released.
   */
  private ResearchReportAdapter.ViewHolder holder;

  public ResearchReportAdapter$ViewHolder_ViewBinding(ResearchReportAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has a different type, with the field
    // name in the message, so a changed layout fails when the row is created instead of leaving a
    // null field.
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResearchReportAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.linearLayout = null;
  }
}
