/*
 * Butter Knife binder for MeetingResultFileAdapter.ViewHolder. The constructor finds the icon,
 * name, delete button and row layout in the item view and stores them on the holder. unbind clears
 * those fields and drops the target.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingResultFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingResultFileAdapter.ViewHolder target;

  public MeetingResultFileAdapter$ViewHolder_ViewBinding(MeetingResultFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view has
    // another class, so item_meeting_info_file must contain all four views.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingResultFileAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.iv_delete = null;
    target.ll_layout = null;
  }
}
