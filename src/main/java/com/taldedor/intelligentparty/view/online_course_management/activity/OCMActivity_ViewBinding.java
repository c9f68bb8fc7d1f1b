/*
 * Connects OCMActivity's view fields and its click handler to the inflated layout, and undoes that
 * on unbind. The constructor looks up each required view by id and assigns it to the activity's
 * field. Clicks on the commit text and the back icon reach onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OCMActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private OCMActivity target;

  /**
   * tvCommitView and backView are kept here so unbind can remove their listeners; iv_back has no
   * field on the activity.
   */
  private View tvCommitView;

  private View backView;

  public OCMActivity_ViewBinding(final OCMActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so it is looked up once as a plain View and
    // then cast; the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    OCMActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
