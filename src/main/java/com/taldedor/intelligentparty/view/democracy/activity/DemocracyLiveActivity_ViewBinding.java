/*
 * ButterKnife binding for the tabbed screen. The constructor fills the tab, pager, icon and title
 * fields from the layout and sends clicks on the more, search and back views to the one
 * onViewClicked method through debounced listeners. unbind clears those fields and detaches the
 * three listeners, and can run only once per binding.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class DemocracyLiveActivity_ViewBinding implements Unbinder {
  private DemocracyLiveActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View moreView;

  private View searchView;

  private View backView;

  public DemocracyLiveActivity_ViewBinding(final DemocracyLiveActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // The more icon is both a field and a click source, so a single lookup serves both, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemocracyLiveActivity target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of running again against
    // already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon = null;
    target.tvTitle = null;

    moreView.setOnClickListener(null);
    moreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
