/*
 * Binds the fragment's tab strip and pager fields to the views in its inflated layout and nulls
 * them again on unbind. The constructor fills both fields at once, and unbind works only once: it
 * clears the target first, so a second call finds null and throws.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineVideoFragment_ViewBinding implements Unbinder {
  private OnlineVideoFragment target;

  public OnlineVideoFragment_ViewBinding(OnlineVideoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_videoList, "field 'vpVideoList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpVideoList = null;
  }
}
