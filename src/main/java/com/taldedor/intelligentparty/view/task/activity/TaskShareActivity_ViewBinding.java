/*
 * Attaches TaskShareActivity's views by id. It fills the four text fields and routes clicks on the
 * commit button, the back icon and the people row to onViewClicked through debouncing listeners.
 * It keeps each clicked view so unbind can detach that view's listener; unbind also nulls the
 * activity's fields and its own target.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskShareActivity_ViewBinding implements Unbinder {
  private TaskShareActivity target;

  /**
   * These three views are held only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View commitView;

  private View backView;

  private View peopleSelectView;

  public TaskShareActivity_ViewBinding(final TaskShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvCommit field and its click listener, so the commit button is
    // found once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSeletePeopleHint = Utils.findRequiredViewAsType(source, R.id.tv_selete_people_hint, "field 'tvSeletePeopleHint'", TextView.class);
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    // The back icon and the people row get click listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
    peopleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskShareActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvSeletePeopleHint = null;
    target.tvSelectPeople = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    peopleSelectView.setOnClickListener(null);
    peopleSelectView = null;
  }
}
