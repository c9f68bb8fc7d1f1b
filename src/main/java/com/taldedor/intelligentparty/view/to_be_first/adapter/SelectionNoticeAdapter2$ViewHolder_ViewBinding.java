/*
 * Binds the five view fields of SelectionNoticeAdapter2.ViewHolder to the matching views in one
 * row and clears them on unbind. Construction needs every id present with the expected view type.
 * unbind works once; a second call throws because the stored holder is already null.
 */
package com.taldedor.intelligentparty.view.to_be_first.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectionNoticeAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SelectionNoticeAdapter2.ViewHolder holder;

  public SelectionNoticeAdapter2$ViewHolder_ViewBinding(SelectionNoticeAdapter2.ViewHolder holder,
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
    SelectionNoticeAdapter2.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields is what marks this binding as spent for the
    // null check above.
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.linearLayout = null;
  }
}
