/*
 * Connects a ReportToLeadersActivity to its inflated layout. The constructor looks up the title,
 * commit, people-hint and selected-people views by ID and stores them in the activity's fields. It
 * also routes clicks on the commit button, the back icon and the people-select row to the
 * activity's single onViewClicked, which tells them apart by view ID. The three clickable views
 * are kept here so that unbind can later remove their listeners.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ReportToLeadersActivity_ViewBinding implements Unbinder {
  private ReportToLeadersActivity target;

  /**
   * Held only so unbind can clear this view's click listener. backView and peopleSelectView are
   * kept for the same reason.
   */
  private View commitView;

  private View backView;

  private View peopleSelectView;

  public ReportToLeadersActivity_ViewBinding(final ReportToLeadersActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this ID, so every ID bound here must exist in
    // the activity's layout.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_selete_people_hint = Utils.findRequiredViewAsType(source, R.id.tv_selete_people_hint, "field 'tv_selete_people_hint'", TextView.class);
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
    peopleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportToLeadersActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws; call
    // it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tv_selete_people_hint = null;
    target.tvSelectPeople = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    peopleSelectView.setOnClickListener(null);
    peopleSelectView = null;
  }
}
