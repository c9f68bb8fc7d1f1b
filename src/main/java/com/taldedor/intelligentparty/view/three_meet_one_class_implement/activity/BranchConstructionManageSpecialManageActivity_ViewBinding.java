/*
 * Binds the activity's tab layout, pager, title, search and more views from a root view, and
 * routes clicks on search, more and back to onViewClicked through debouncing listeners. The
 * clicked views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchConstructionManageSpecialManageActivity_ViewBinding implements Unbinder {
  private BranchConstructionManageSpecialManageActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View viewSearch;

  private View viewMore;

  private View viewBack;

  public BranchConstructionManageSpecialManageActivity_ViewBinding(
      final BranchConstructionManageSpecialManageActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_icon2 is both stored as ivSearch and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BranchConstructionManageSpecialManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivMore = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
