/*
 * ButterKnife binding for AddAppraisalIndexActivity. The constructor looks up required views in
 * source, assigns them to the activity's annotated fields, and routes clicks on iv_more, iv_icon2
 * and iv_back to onViewClicked. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AddAppraisalIndexActivity_ViewBinding implements Unbinder {
  private AddAppraisalIndexActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners. iv_back has no
   * activity field, so this is its only reference.
   */
  private View viewIvMore;

  private View viewIvIcon2;

  private View viewIvBack;

  public AddAppraisalIndexActivity_ViewBinding(final AddAppraisalIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the view is missing from
    // the layout or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // iv_more is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // Each listener subclasses DebouncingOnClickListener, which filters rapid repeat clicks before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppraisalIndexActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRightIcon = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon2 = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
