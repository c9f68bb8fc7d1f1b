/*
 * Assigns the tl_tabLayout and vp_viewPager views from the inflated layout to the fragment's
 * fields and sets them back to null on unbind. A missing view, or one of another type, makes
 * findRequiredViewAsType throw during construction.
 */
package com.taldedor.intelligentparty.view.meeting.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetingFragment target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
