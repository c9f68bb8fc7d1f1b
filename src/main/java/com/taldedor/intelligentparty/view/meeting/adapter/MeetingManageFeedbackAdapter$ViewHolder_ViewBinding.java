/*
 * Wires the five view fields of a MeetingManageFeedbackAdapter.ViewHolder to views in its row
 * layout, and can clear them once. ButterKnife.bind in the holder's constructor finds this class
 * and runs the constructor, which does all the lookups; unbind is the only later step.
 */
package com.taldedor.intelligentparty.view.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingManageFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get written. unbind sets it to null, which marks this binding as used up.
   */
  private MeetingManageFeedbackAdapter.ViewHolder viewHolder;

  public MeetingManageFeedbackAdapter$ViewHolder_ViewBinding(
      MeetingManageFeedbackAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Each lookup throws, with the quoted field name in the message, if source has no view with
    // that id or the view is not of the given class. The row layout must therefore hold all five
    // ids.
    viewHolder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so a second unbind call throws
    // instead of running twice.
    MeetingManageFeedbackAdapter.ViewHolder viewHolder = this.viewHolder;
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
