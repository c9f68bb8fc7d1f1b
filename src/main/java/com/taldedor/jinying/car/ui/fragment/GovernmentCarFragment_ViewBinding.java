/*
 * Assigns GovernmentCarFragment's ViewPager and TabLayout from the inflated view, requiring each
 * id to exist with the expected type. unbind nulls both fields and throws if it is called again on
 * the same binding.
 */
package com.taldedor.jinying.car.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class GovernmentCarFragment_ViewBinding implements Unbinder {
  private GovernmentCarFragment target;

  public GovernmentCarFragment_ViewBinding(GovernmentCarFragment target, View source) {
    this.target = target;

    target.vpOnline = Utils.findRequiredViewAsType(source, R.id.vp_online, "field 'vpOnline'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GovernmentCarFragment target = this.target;
    // The target is cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOnline = null;
    target.tabLayout = null;
  }
}
