/*
 * Binds the views of AddressListDeptActivity: the constructor looks up three required views,
 * assigns them to the activity's fields and makes the back icon call close through a debounced
 * click listener. unbind nulls those fields and removes the listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AddressListDeptActivity_ViewBinding implements Unbinder {
  private AddressListDeptActivity target;

  private View viewBack;

  public AddressListDeptActivity_ViewBinding(final AddressListDeptActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListDeptActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class that holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
