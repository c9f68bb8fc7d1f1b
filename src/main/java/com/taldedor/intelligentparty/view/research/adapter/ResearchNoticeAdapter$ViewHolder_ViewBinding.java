/*
 * Connects a notice-row ViewHolder to its layout. The constructor finds the icon, title, name,
 * time and the clickable ll_layout container by id and stores them on the holder. unbind nulls all
 * five and clears the holder reference.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResearchNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResearchNoticeAdapter.ViewHolder holder;

  public ResearchNoticeAdapter$ViewHolder_ViewBinding(ResearchNoticeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is absent from the row or has a different view type, naming the
    // field in the message.
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResearchNoticeAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder null and throws.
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
