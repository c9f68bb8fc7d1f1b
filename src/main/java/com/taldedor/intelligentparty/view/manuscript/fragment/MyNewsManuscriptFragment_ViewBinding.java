/*
 * Assigns the tab layout and pager of MyNewsManuscriptFragment from the inflated view by id, and
 * fails when either view is missing or has another type. unbind clears both fields and drops the
 * target.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MyNewsManuscriptFragment_ViewBinding implements Unbinder {
  private MyNewsManuscriptFragment target;

  public MyNewsManuscriptFragment_ViewBinding(MyNewsManuscriptFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyNewsManuscriptFragment target = this.target;
    // target is set to null on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
