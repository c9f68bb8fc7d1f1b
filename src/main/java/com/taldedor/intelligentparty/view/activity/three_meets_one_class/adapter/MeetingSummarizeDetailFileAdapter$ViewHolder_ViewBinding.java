/*
 * Butter Knife binder for MeetingSummarizeDetailFileAdapter.ViewHolder. The constructor finds the
 * icon, name and row layout in the item view and stores them on the holder. unbind clears those
 * fields and drops the target.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSummarizeDetailFileAdapter.ViewHolder target;

  public MeetingSummarizeDetailFileAdapter$ViewHolder_ViewBinding(MeetingSummarizeDetailFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the item layout or the view has
    // another class, so item_meeting_summarize_detail_file must contain all three views.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingSummarizeDetailFileAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ll_layout = null;
  }
}
