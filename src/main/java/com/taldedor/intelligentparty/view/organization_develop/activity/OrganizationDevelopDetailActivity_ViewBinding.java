/*
 * Connects the organization development detail screen's title, tab layout and view pager to the
 * activity's fields. It routes back-button taps to the activity's no-argument onViewClicked
 * through a debouncing listener. unbind nulls those fields, detaches the listener and throws if it
 * is called a second time.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.taldedor.intelligentparty.R;

public class OrganizationDevelopDetailActivity_ViewBinding implements Unbinder {
  private OrganizationDevelopDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewIvBack;

  public OrganizationDevelopDetailActivity_ViewBinding(final OrganizationDevelopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view uses this handler, so it is called without the view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDevelopDetailActivity target = this.target;
    // The null target marks bindings already cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
