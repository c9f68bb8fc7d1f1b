/*
 * Wires the detail activity's title, tab layout and view pager fields to views found in the
 * source. It also routes clicks on the back icon to onViewClicked. unbind clears those fields and
 * the click listener, and it can succeed only once per binding.
 */
package com.taldedor.intelligentparty.view.all_meet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetSystemAllDetailActivity_ViewBinding implements Unbinder {
  private MeetSystemAllDetailActivity target;

  /**
   * The back view is kept here only so that unbind can remove the listener set on it.
   */
  private View viewBack;

  public MeetSystemAllDetailActivity_ViewBinding(final MeetSystemAllDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemAllDetailActivity target = this.target;
    // Throwing on a second call keeps unbind from touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
