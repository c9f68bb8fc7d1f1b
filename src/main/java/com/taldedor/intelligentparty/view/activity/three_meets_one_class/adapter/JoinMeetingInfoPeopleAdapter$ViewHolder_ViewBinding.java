/*
 * Connects the five views of a JoinMeetingInfoPeopleAdapter.ViewHolder to an inflated row, and
 * later releases them. The constructor looks up each view by resource id and casts it to the
 * expected widget type. unbind clears the stored holder reference first and then nulls every
 * field, so a second unbind call throws.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinMeetingInfoPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinMeetingInfoPeopleAdapter.ViewHolder target;

  public JoinMeetingInfoPeopleAdapter$ViewHolder_ViewBinding(JoinMeetingInfoPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has another type.
    // The description string names the field in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tvAllographName = Utils.findRequiredViewAsType(source, R.id.tv_allograph_name, "field 'tvAllographName'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinMeetingInfoPeopleAdapter.ViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag. Clearing it before the fields makes
    // any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvLeave = null;
    target.ll_layout = null;
    target.tvAllographName = null;
  }
}
