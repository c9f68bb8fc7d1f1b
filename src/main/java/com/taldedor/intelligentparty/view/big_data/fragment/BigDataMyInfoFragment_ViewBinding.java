/*
 * Binds the fragment's tabLayout and viewPager fields to views in the given layout by ID, failing
 * at bind time if either view is missing or has another type. unbind nulls both fields again.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BigDataMyInfoFragment_ViewBinding implements Unbinder {
  private BigDataMyInfoFragment target;

  public BigDataMyInfoFragment_ViewBinding(BigDataMyInfoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BigDataMyInfoFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
