/*
 * Binds PartyArrangeActivity's tab layout, pager, title and two header icons from the layout,
 * ButterKnife style. The constructor fills the activity's fields by id lookup in source. It sends
 * clicks on iv_more, iv_icon2 and iv_back to onViewClicked through debouncing listeners. unbind
 * nulls every field, detaches the three listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class PartyArrangeActivity_ViewBinding implements Unbinder {
  private PartyArrangeActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; iv_back has no
   * activity field to reach it through.
   */
  private View moreButton;

  private View searchButton;

  private View backButton;

  public PartyArrangeActivity_ViewBinding(final PartyArrangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is of the wrong
    // type.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_more is both a field and a click target, so the found view is reused for the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_icon2 is the header icon the activity uses as its search button.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back is bound for its click only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyArrangeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;

    // Removing the listeners stops taps from reaching the activity after its fields are cleared.
    moreButton.setOnClickListener(null);
    moreButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
