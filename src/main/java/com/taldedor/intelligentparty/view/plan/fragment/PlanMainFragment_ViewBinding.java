/*
 * Attaches PlanMainFragment's tab layout and pager from the given root view, failing if either is
 * missing. unbind nulls both fields and throws IllegalStateException on a second call, when target
 * is already null.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class PlanMainFragment_ViewBinding implements Unbinder {
  private PlanMainFragment target;

  public PlanMainFragment_ViewBinding(PlanMainFragment target, View source) {
    this.target = target;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlanMainFragment planMainFragment = this.target;
    // A null target means unbind has already run.
    if (planMainFragment != null) {
      this.target = null;
      planMainFragment.tlTabLayout = null;
      planMainFragment.vpViewPager = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
