/*
 * Butter Knife view binding for the my-reports row holder. The constructor finds the content,
 * type, status and time texts and the row container and sets them on the holder. unbind nulls
 * them, and only one call is allowed.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyImpeachReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyImpeachReportAdapter.ViewHolder holder;

  public MyImpeachReportAdapter$ViewHolder_ViewBinding(MyImpeachReportAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id or holds a different view type.
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyImpeachReportAdapter.ViewHolder holder = this.holder;
    // A second unbind throws here because holder was already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvContent = null;
    holder.tvType = null;
    holder.tvStatus = null;
    holder.tvTime = null;
    holder.llLayout = null;
  }
}
