/*
 * Fills the view fields of a feedback-list row holder from its inflated layout and clears them
 * again on request. The constructor looks up each view by id and assigns it to the holder; unbind
 * drops those references and may be called only once.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetSystemFeedbackAdapter.ViewHolder holder;

  public MeetSystemFeedbackAdapter$ViewHolder_ViewBinding(MeetSystemFeedbackAdapter.ViewHolder holder,
      View source) {
    // The holder is kept so unbind can later null the same fields it filled here.
    this.holder = holder;

    holder.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // No type check is needed here because viewLine is a plain View.
    holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetSystemFeedbackAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivStatus = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.viewLine = null;
    holder.llLayout = null;
  }
}
