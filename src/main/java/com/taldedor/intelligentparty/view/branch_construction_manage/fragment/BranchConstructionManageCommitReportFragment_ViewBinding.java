/*
 * Looks up the tab strip and pager of the commit-report fragment in its root view and stores them
 * in its fields. unbind clears them and refuses a second call.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchConstructionManageCommitReportFragment_ViewBinding implements Unbinder {
  private BranchConstructionManageCommitReportFragment target;

  public BranchConstructionManageCommitReportFragment_ViewBinding(
      BranchConstructionManageCommitReportFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BranchConstructionManageCommitReportFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
