/*
 * Binds ScheduleDeadlineActivity's annotated fields to views found under source and attaches
 * debounced click listeners that forward to its back, add, deadline and onViewClicked methods.
 * Each clickable view is also stored here so that unbind can detach its listener, and unbind then
 * nulls every activity field it filled. The three radio buttons all forward to onViewClicked,
 * which tells them apart by the id of the view passed in.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleDeadlineActivity_ViewBinding implements Unbinder {
  private ScheduleDeadlineActivity target;

  /**
   * These fields are kept only so that unbind can remove listeners; rel_always, rel_count,
   * deadline_text and count_text have no listener and are not kept.
   */
  private View viewIvBack;

  private View viewTvIconRightText;

  private View viewRelDeadline;

  private View viewTitleAlwaysChoice;

  private View viewDeadlineCountChoice;

  private View viewDeadlineChoice;

  public ScheduleDeadlineActivity_ViewBinding(final ScheduleDeadlineActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the description string, so the layout must
    // contain every id bound below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    viewTvIconRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    target.rel_always = Utils.findRequiredViewAsType(source, R.id.rel_always, "field 'rel_always'", RelativeLayout.class);
    // Tapping the deadline row reaches the activity's time picker through deadline(); the picker
    // itself is built in the activity's initData, not here.
    view = Utils.findRequiredView(source, R.id.rel_deadline, "field 'rel_deadline' and method 'deadline'");
    target.rel_deadline = Utils.castView(view, R.id.rel_deadline, "field 'rel_deadline'", RelativeLayout.class);
    viewRelDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deadline(v);
      }
    });
    target.rel_count = Utils.findRequiredViewAsType(source, R.id.rel_count, "field 'rel_count'", RelativeLayout.class);
    target.deadline_text = Utils.findRequiredViewAsType(source, R.id.deadline_text, "field 'deadline_text'", TextView.class);
    target.count_text = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count_text'", EditText.class);
    // All three radio buttons share onViewClicked, and that handler sets the checked state on all
    // three fields, each of which is filled here.
    view = Utils.findRequiredView(source, R.id.title_always_choice, "field 'title_always_choice' and method 'onViewClicked'");
    target.title_always_choice = Utils.castView(view, R.id.title_always_choice, "field 'title_always_choice'", RadioButton.class);
    viewTitleAlwaysChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_choice, "field 'deadline_choice' and method 'onViewClicked'");
    target.deadline_choice = Utils.castView(view, R.id.deadline_choice, "field 'deadline_choice'", RadioButton.class);
    viewDeadlineChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_count_choice, "field 'deadline_count_choice' and method 'onViewClicked'");
    target.deadline_count_choice = Utils.castView(view, R.id.deadline_count_choice, "field 'deadline_count_choice'", RadioButton.class);
    viewDeadlineCountChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDeadlineActivity target = this.target;
    // A second unbind finds target null and throws; clearing it first guarantees that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that reads them must not
    // run after unbind.
    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.rel_always = null;
    target.rel_deadline = null;
    target.rel_count = null;
    target.deadline_text = null;
    target.count_text = null;
    target.title_always_choice = null;
    target.deadline_choice = null;
    target.deadline_count_choice = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvIconRightText.setOnClickListener(null);
    viewTvIconRightText = null;
    viewRelDeadline.setOnClickListener(null);
    viewRelDeadline = null;
    viewTitleAlwaysChoice.setOnClickListener(null);
    viewTitleAlwaysChoice = null;
    viewDeadlineChoice.setOnClickListener(null);
    viewDeadlineChoice = null;
    viewDeadlineCountChoice.setOnClickListener(null);
    viewDeadlineCountChoice = null;
  }
}
