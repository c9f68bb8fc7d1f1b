/*
 * Binds MeetingActivity's four view fields and two click handlers to views under the given root.
 * iv_add is both a field and a click target, so it is looked up once, cast to ImageView and given
 * a debouncing listener that calls addMeeting. img_back only gets a listener that calls back.
 * unbind nulls the fields, detaches both listeners and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View ivAddView;

  private View imgBackView;

  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'addMeeting'");
    // Throws if the view found under iv_add is not an ImageView.
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMeeting();
      }
    });
    // The field names differ from the view ids: tl_meeting is bound to tl_meeting_tabLayout and
    // vp_meeting to vp_meeting_viewPager.
    target.tl_meeting = Utils.findRequiredViewAsType(source, R.id.tl_meeting_tabLayout, "field 'tl_meeting'", TabLayout.class);
    target.vp_meeting = Utils.findRequiredViewAsType(source, R.id.vp_meeting_viewPager, "field 'vp_meeting'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind call throw.
    this.target = null;

    target.tv_title = null;
    target.iv_add = null;
    target.tl_meeting = null;
    target.vp_meeting = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
