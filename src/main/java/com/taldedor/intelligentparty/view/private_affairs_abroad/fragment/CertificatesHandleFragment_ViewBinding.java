/*
 * Assigns the chart, tab layout and pager fields of CertificatesHandleFragment from the inflated
 * layout and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class CertificatesHandleFragment_ViewBinding implements Unbinder {
  private CertificatesHandleFragment target;

  public CertificatesHandleFragment_ViewBinding(CertificatesHandleFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time with the quoted field name if its view is missing or of
    // another type.
    target.pcStatistics = Utils.findRequiredViewAsType(source, R.id.pc_statistics, "field 'pcStatistics'", PieChart.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CertificatesHandleFragment target = this.target;
    // Unbinding twice throws, and after unbind the three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcStatistics = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
