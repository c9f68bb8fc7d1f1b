/*
 * Copies the tab layout and view pager of the report-info host fragment into its fields, and sets
 * them to null on unbind. Unbinding twice throws an IllegalStateException.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MainDutyReportInfoFragment_ViewBinding implements Unbinder {
  private MainDutyReportInfoFragment target;

  @UiThread
  public MainDutyReportInfoFragment_ViewBinding(MainDutyReportInfoFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, naming the field, before initView uses it.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDutyReportInfoFragment target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
