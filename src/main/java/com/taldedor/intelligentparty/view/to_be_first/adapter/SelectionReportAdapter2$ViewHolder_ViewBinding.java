/*
 * Fills, and later clears, the five view fields of SelectionReportAdapter2.ViewHolder for one row
 * view. The constructor resolves each field by resource id and expected class, throwing if any is
 * missing or of another type. unbind nulls the fields so the holder stops referencing the views.
 */
package com.taldedor.intelligentparty.view.to_be_first.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectionReportAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SelectionReportAdapter2.ViewHolder holder;

  public SelectionReportAdapter2$ViewHolder_ViewBinding(SelectionReportAdapter2.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method detect a repeated call and throw; otherwise it
    // clears this binding before touching the holder's fields.
    SelectionReportAdapter2.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.linearLayout = null;
  }
}
