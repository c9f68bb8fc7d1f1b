/*
 * Binds a VotingManageActivity's title, pager, tab layout and add button from the inflated source
 * view. It routes clicks on the add button to add and on the back view to close. The constructor
 * must finish before initView uses these fields. unbind clears the fields and both listeners once,
 * then throws on any repeat call.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class VotingManageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings as released.
   */
  private VotingManageActivity target;

  private View ivBackView;

  private View ivMoreView;

  public VotingManageActivity_ViewBinding(final VotingManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_more is both a field and a click target, so it is looked up once, then cast into the
    // field and given a listener. A view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'add'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VotingManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Both listeners are removed before the views are dropped, so neither can call back into the
    // released activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
