/*
 * Connects the title, author, time and clickable layout of a MeetingListAdapter.ViewHolder to an
 * inflated row, failing if any id is missing or has another widget type. unbind drops the holder
 * reference and nulls the four fields; a second call throws.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.ViewHolder target;

  public MeetingListAdapter$ViewHolder_ViewBinding(MeetingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'tvMeetingTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListAdapter.ViewHolder target = this.target;
    // The cleared target reference marks the binding as released, so any later unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetingTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
