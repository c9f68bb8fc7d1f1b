/*
 * Connects the five view fields of ReportAdapter.ViewHolder to the views inside one inflated row,
 * and later releases them. The constructor looks up each view by its id and expected type and
 * stores it on the holder. unbind clears those fields again and may run only once per binding.
 */
package com.taldedor.intelligentparty.view.to_be_first.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder holder;

  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id or the view there has another type, so the
    // layout and these declared types must change together.
    holder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.linearLayout = null;
  }
}
