/*
 * Binds MeetingManageActivity's tab layout, pager, two title-bar icons and title text. It wires
 * the more, search and back icons to the single onViewClicked handler, which tells them apart by
 * view id. The activity's fields stay null until this constructor has run. unbind nulls the
 * fields, detaches each listener and can succeed only once.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MeetingManageActivity_ViewBinding implements Unbinder {
  private MeetingManageActivity target;

  /**
   * moreView, iconView and backView keep the click sources so unbind can detach their listeners.
   */
  private View moreView;

  private View iconView;

  private View backView;

  public MeetingManageActivity_ViewBinding(final MeetingManageActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // The more icon is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search icon's id is iv_icon2 while the field is ivIcon; the cast throws if that view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Back has no field, only a click listener, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingManageActivity target = this.target;
    // Nulling target before clearing the fields makes a repeat call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon = null;
    target.tvTitle = null;

    // Listeners are removed only after the fields are nulled; the kept view references make that
    // possible.
    moreView.setOnClickListener(null);
    moreView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
