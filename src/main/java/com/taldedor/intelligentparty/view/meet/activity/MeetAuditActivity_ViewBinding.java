/*
 * Connects the activity's view fields and click handler to the inflated layout. The constructor
 * looks up the title, commit button, tab layout and pager, and routes commit and back clicks
 * through debouncing listeners to onViewClicked. The two clickable views are kept so unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetAuditActivity_ViewBinding implements Unbinder {
  private MeetAuditActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  public MeetAuditActivity_ViewBinding(final MeetAuditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click target, so it is looked up once, then cast, and
    // the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // The back arrow has no field; it is bound only for its click, and viewIvBack keeps it so
    // unbind can remove the listener.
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
    MeetAuditActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
