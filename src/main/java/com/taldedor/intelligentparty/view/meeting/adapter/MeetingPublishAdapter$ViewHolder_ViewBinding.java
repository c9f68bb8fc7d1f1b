/*
 * Looks up and assigns the five row views of a MeetingPublishAdapter.ViewHolder, then releases
 * them on unbind. ButterKnife.bind in the holder constructor reaches this class, so the lookups
 * happen as the holder is built.
 */
package com.taldedor.intelligentparty.view.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingPublishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder. It is non-null between construction and the first unbind.
   */
  private MeetingPublishAdapter.ViewHolder viewHolder;

  public MeetingPublishAdapter$ViewHolder_ViewBinding(
      MeetingPublishAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // If R.id.iv_icon or any later id is missing from source, or the view has the wrong type, an
    // exception names the quoted field. No field is left half-bound silently.
    viewHolder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.viewHolder before clearing the fields is what makes a repeated unbind fail with
    // IllegalStateException.
    MeetingPublishAdapter.ViewHolder viewHolder = this.viewHolder;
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
