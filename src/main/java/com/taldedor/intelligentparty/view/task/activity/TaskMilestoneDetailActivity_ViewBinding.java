/*
 * Binds the milestone detail layout's title, tab layout, pager and commit button to
 * TaskMilestoneDetailActivity. Taps on the commit button and the back icon go to its onClick.
 * unbind reverses all of this and may run only once.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TaskMilestoneDetailActivity_ViewBinding implements Unbinder{
  /**
   * Null after unbind; checked there so a second call fails instead of touching cleared views.
   */
  private TaskMilestoneDetailActivity target;

  /**
   * Both views are held only so unbind can remove their listeners.
   */
  private View viewTvCommit;

  private View viewIvBack;

  @UiThread
  public TaskMilestoneDetailActivity_ViewBinding(final TaskMilestoneDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    // The commit button is both a field (the activity sets its visibility, text and colour) and a
    // click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener drops a tap that follows another too quickly before onClick sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMilestoneDetailActivity target = this.target;
    // target was nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCommit = null;

    // Removing the listeners stops taps from reaching an activity whose fields are already
    // cleared.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
