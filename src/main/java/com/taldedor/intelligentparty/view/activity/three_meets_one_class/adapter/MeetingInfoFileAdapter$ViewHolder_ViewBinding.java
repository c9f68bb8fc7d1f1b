/*
 * Connects the type icon, name and clickable layout of a MeetingInfoFileAdapter.ViewHolder to an
 * inflated row, failing if any id is missing or has another type. unbind drops the holder
 * reference and nulls the three fields, and a second call throws.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingInfoFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingInfoFileAdapter.ViewHolder target;

  public MeetingInfoFileAdapter$ViewHolder_ViewBinding(MeetingInfoFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingInfoFileAdapter.ViewHolder target = this.target;
    // The cleared target reference is what marks the binding as released. Any later unbind call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.ll_layout = null;
  }
}
