/*
 * Butter Knife view binding for the report-management row holder. The constructor finds the
 * content, type, status and time texts, the delete text and its area, and the whole-row container,
 * and stores them on the holder. unbind nulls them and may be called only once.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImpeachReportManageAdapter.ViewHolder holder;

  public ImpeachReportManageAdapter$ViewHolder_ViewBinding(
      ImpeachReportManageAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Any missing id or wrong view class in the row layout makes the lookup throw when the holder
    // is created.
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImpeachReportManageAdapter.ViewHolder holder = this.holder;
    // A cleared holder means unbind has already run, so a repeat call throws instead of doing
    // nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvContent = null;
    holder.tvDelete = null;
    holder.llDelete = null;
    holder.tvType = null;
    holder.tvStatus = null;
    holder.tvTime = null;
    holder.llLayout = null;
  }
}
