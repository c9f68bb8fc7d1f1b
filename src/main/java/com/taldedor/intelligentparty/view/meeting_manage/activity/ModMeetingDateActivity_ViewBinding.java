/*
 * Connects ModMeetingDateActivity's annotated fields and click handler to views in a given root:
 * required views are found by id and assigned, and clicks on the confirm text, back icon and time
 * row all go to onViewClicked. unbind clears the fields and listeners and throws if called twice.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ModMeetingDateActivity_ViewBinding implements Unbinder {
  private ModMeetingDateActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  private View viewLlColumn;

  /**
   * Each required lookup fails at once if its id is missing from the layout, naming the field or
   * method in the message.
   */
  public ModMeetingDateActivity_ViewBinding(final ModMeetingDateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The time row has no activity field; it is stored only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    viewLlColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first marks the binding as used, so a second unbind throws instead of acting
   * on nulled views.
   */
  @Override
  public void unbind() {
    ModMeetingDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tv_time = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlColumn.setOnClickListener(null);
    viewLlColumn = null;
  }
}
