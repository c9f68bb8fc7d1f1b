/*
 * Looks up the tab bar and pager of MainDutyTaskManageFragment by id and type. unbind nulls both
 * fields and the target, and calling it twice throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MainDutyTaskManageFragment_ViewBinding implements Unbinder {
  private MainDutyTaskManageFragment target;

  public MainDutyTaskManageFragment_ViewBinding(MainDutyTaskManageFragment target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    // Both views are required, so binding fails if the layout lacks either id.
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainDutyTaskManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
