/*
 * Wires the activity's annotated fields and its click handler to views in a given layout, and
 * undoes that wiring on demand. The constructor looks up each required view by id and casts it to
 * the field's type. For the more, search and back views it installs a DebouncingOnClickListener
 * that forwards the click to target.onViewClicked. Those three views are kept in fields so unbind
 * can remove their listeners. unbind also clears the target's view fields and may run only once.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class DemocraticApprasialActivity_ViewBinding implements Unbinder {
  private DemocraticApprasialActivity target;

  private View ivMoreView;

  private View ivIcon2View;

  private View backView;

  /**
   * Each lookup uses a required-view helper, so a layout missing one of these ids fails during
   * binding with a message naming the field, instead of leaving the field null.
   */
  public DemocraticApprasialActivity_ViewBinding(final DemocraticApprasialActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // The more view is both a field and a click target. It is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view has no field in the activity; it is kept here only so its listener can be
    // removed in unbind.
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
    DemocraticApprasialActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.tvTitle = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views stop
    // referring to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
