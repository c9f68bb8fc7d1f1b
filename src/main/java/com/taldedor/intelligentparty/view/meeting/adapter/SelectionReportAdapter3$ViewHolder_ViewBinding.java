/*
 * Binds the five view fields of a SelectionReportAdapter3.ViewHolder to its row views and clears
 * them again. ButterKnife.bind in the holder constructor creates this binding, the constructor
 * runs every lookup, and unbind may be called just once afterward.
 */
package com.taldedor.intelligentparty.view.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectionReportAdapter3$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is cleared by unbind to record that the fields were released.
   */
  private SelectionReportAdapter3.ViewHolder viewHolder;

  public SelectionReportAdapter3$ViewHolder_ViewBinding(SelectionReportAdapter3.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // Lookups throw with the quoted field description if the id is absent or the view is not the
    // requested class. item_fragment_selection_report3 needs every one of these ids.
    viewHolder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.viewHolder be nulled first, so any second unbind throws "Bindings
    // already cleared."
    SelectionReportAdapter3.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.ivIcon = null;
    viewHolder.tvTitle = null;
    viewHolder.tvName = null;
    viewHolder.tvTime = null;
    viewHolder.linearLayout = null;
  }
}
