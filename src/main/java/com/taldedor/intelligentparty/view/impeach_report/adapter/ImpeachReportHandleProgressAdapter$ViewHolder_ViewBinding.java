/*
 * Butter Knife view binding for the progress-timeline row holder: the constructor finds the two
 * dashed-line views, the icon and the three text views in the row and assigns them to the holder,
 * and unbind sets them back to null. A binding can be unbound only once.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.fang.dashview.DashView;

public class ImpeachReportHandleProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImpeachReportHandleProgressAdapter.ViewHolder holder;

  public ImpeachReportHandleProgressAdapter$ViewHolder_ViewBinding(
      ImpeachReportHandleProgressAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout must provide all six ids, tv_name included.
    holder.viewImaginaryLine = Utils.findRequiredViewAsType(source, R.id.view_imaginary_line, "field 'viewImaginaryLine'", DashView.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.dvDownLine = Utils.findRequiredViewAsType(source, R.id.dv_down_line, "field 'dvDownLine'", DashView.class);
  }

  @Override
  public void unbind() {
    ImpeachReportHandleProgressAdapter.ViewHolder holder = this.holder;
    // Guards against a second unbind. Holder is cleared before its fields are.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewImaginaryLine = null;
    holder.ivIcon = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.tvContent = null;
    holder.dvDownLine = null;
  }
}
