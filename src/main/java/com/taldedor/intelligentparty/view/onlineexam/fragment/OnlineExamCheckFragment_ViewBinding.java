/*
 * Assigns the tab strip and pager from the layout into OnlineExamCheckFragment's fields, throwing
 * if either id is missing or has another view type; unbind nulls them and throws on a second call.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineExamCheckFragment_ViewBinding implements Unbinder {
  private OnlineExamCheckFragment target;

  public OnlineExamCheckFragment_ViewBinding(OnlineExamCheckFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_contents, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineExamCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
