/*
 * Binds ExamResultPeopleListActivity's title, button, tab strip and pager to views in a source
 * view. Clicks on both the button and the back view go to the activity's single onclick method,
 * which tells them apart by the clicked view's id. unbind clears the fields and both listeners,
 * and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ExamResultPeopleListActivity_ViewBinding implements Unbinder {
  private ExamResultPeopleListActivity target;

  private View viewBack;

  private View viewCommit;

  public ExamResultPeopleListActivity_ViewBinding(final ExamResultPeopleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click target. It is looked up once without a type and
    // then cast, and that same instance is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onclick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v on lets onclick switch on v.getId() to pick the action.
        target.onclick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultPeopleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Both listeners are detached here; skipping one would leave that view holding the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
