/*
 * Connects CompanyPlanActivity to its layout by looking up each required view by id and casting it
 * into the matching field. The back, more and search icons get click listeners that all forward to
 * onViewClicked, which tells them apart by view id. The three clickable views are also kept here
 * so that unbind can detach their listeners. The constructor must run against the inflated layout
 * before the activity uses its fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CompanyPlanActivity_ViewBinding implements Unbinder {
  private CompanyPlanActivity target;

  private View ivMoreView;

  private View ivIcon2View;

  private View ivBackView;

  public CompanyPlanActivity_ViewBinding(final CompanyPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used for both the field and the click listener. A missing id makes the
    // lookup throw, using the description given.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field in the activity, only a click handler, so it is kept here just so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
