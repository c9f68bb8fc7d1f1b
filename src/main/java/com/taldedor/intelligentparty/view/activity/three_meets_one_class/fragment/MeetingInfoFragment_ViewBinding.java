/*
 * Binds MeetingInfoFragment's five annotated view fields to views found by id in the inflated
 * root. Each lookup fails on a missing view or a type mismatch. unbind sets all five fields back
 * to null.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingInfoFragment_ViewBinding implements Unbinder {
  private MeetingInfoFragment target;

  public MeetingInfoFragment_ViewBinding(MeetingInfoFragment target, View source) {
    this.target = target;

    target.tv_meet_title = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tv_meet_title'", TextView.class);
    target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingInfoFragment target = this.target;
    // The first unbind nulls target, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meet_title = null;
    target.rv_enclosure = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_qrcode = null;
  }
}
