/*
 * Binds the tab layout, pager, title and header icons onto an IntegrityConstructionActivity. All
 * three clickable icons route to the single onViewClicked, which tells them apart by view id.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class IntegrityConstructionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a repeated unbind throw.
   */
  private IntegrityConstructionActivity target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View viewIvMore;

  private View viewIvIcon2;

  private View viewIvBack;

  /**
   * A missing id or a view of the wrong type makes ButterKnife's lookup throw, leaving the later
   * fields unassigned.
   */
  public IntegrityConstructionActivity_ViewBinding(final IntegrityConstructionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the more and back icons; the handler switches on p0's id to pick
    // the action.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches each listener, whose anonymous class captures
   * the activity.
   */
  @Override
  public void unbind() {
    IntegrityConstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.tvTitle = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
