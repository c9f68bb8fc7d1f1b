/*
 * Looks up the status icon, title, time, divider and row container of a
 * MeetSystemExperienceAdapter row into its holder. Every id must exist in the row layout, or the
 * lookup fails when the holder is built. unbind clears the five fields and throws
 * IllegalStateException if called again.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetSystemExperienceAdapter.ViewHolder target;

  public MeetSystemExperienceAdapter$ViewHolder_ViewBinding(
      MeetSystemExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider is fetched as a plain View, since the holder only toggles its visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetSystemExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.ivStatus = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
