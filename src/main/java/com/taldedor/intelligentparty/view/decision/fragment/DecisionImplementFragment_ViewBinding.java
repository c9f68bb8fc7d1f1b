/*
 * Connects DecisionImplementFragment's tab layout and view pager to views in a given root view,
 * and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.decision.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class DecisionImplementFragment_ViewBinding implements Unbinder {
  private DecisionImplementFragment target;

  public DecisionImplementFragment_ViewBinding(DecisionImplementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DecisionImplementFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
