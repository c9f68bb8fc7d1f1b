/*
 * Finds the tab layout and pager views of CertificatesApplyFragment in its inflated view and
 * stores them in the fragment's fields, then nulls them again in unbind. findRequiredViewAsType
 * throws if either id is missing or has another view type. unbind may run only once.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CertificatesApplyFragment_ViewBinding implements Unbinder {
  private CertificatesApplyFragment target;

  public CertificatesApplyFragment_ViewBinding(CertificatesApplyFragment target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CertificatesApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
