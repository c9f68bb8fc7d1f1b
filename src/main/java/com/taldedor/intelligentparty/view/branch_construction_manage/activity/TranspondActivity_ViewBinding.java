/*
 * Connects a TranspondActivity to its inflated layout. The constructor stores the commit,
 * selected-people and title text views in the activity's fields. Taps on the commit view, the back
 * view and the people-select row all go to the activity's onViewClicked with the tapped view.
 * Those three views are also kept here so unbind can detach their listeners, and unbind throws if
 * it is called again.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class TranspondActivity_ViewBinding implements Unbinder {
  private TranspondActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  private View viewLlPeopleSelect;

  public TranspondActivity_ViewBinding(final TranspondActivity target, View source) {
    this.target = target;

    View view;
    // The commit view is both a field and a click source, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The people-select row only gets a click binding and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
    viewLlPeopleSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranspondActivity target = this.target;
    // Stops a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.tvSelectPeople = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewLlPeopleSelect.setOnClickListener(null);
    viewLlPeopleSelect = null;
  }
}
