/*
 * Looks up the tab layout and pager of NewsManuscriptManageFragment by id in the inflated view,
 * and fails when either is missing or has another type. unbind nulls both fields and the target.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class NewsManuscriptManageFragment_ViewBinding implements Unbinder {
  private NewsManuscriptManageFragment target;

  public NewsManuscriptManageFragment_ViewBinding(NewsManuscriptManageFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsManuscriptManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above reject a second unbind.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
