/*
 * Wires ScheduleCreateActivity to its inflated layout. The constructor looks up each required view
 * under source by id, stores it in the activity's package-visible fields, and attaches debounced
 * click listeners that call back into the activity's back, add and onViewClicked methods. The
 * binding keeps its own reference to every view that got a listener, so that unbind can later
 * detach them. Construction must happen once the layout exists, and unbind may run only once,
 * because a second call throws. Seven separate views all route to the single onViewClicked method,
 * and two of them are never stored on the activity.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.plan.util.ScrollingTextView;
import com.ios.button.IosLikeToggleButton;

public class ScheduleCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ScheduleCreateActivity target;

  /**
   * Each View field below keeps one clicked view only so that unbind can remove its listener;
   * views that have no listener are not kept here.
   */
  private View viewIvBack;

  private View viewTvIconRightText;

  private View viewRelCreateStart;

  private View viewRelCreateEnd;

  private View viewRelCycle;

  private View viewRelRemind;

  private View viewLinearFeedback;

  private View viewLinearDelete;

  private View viewLinearDelay;

  public ScheduleCreateActivity_ViewBinding(final ScheduleCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description text when the id is absent, so a
    // layout lacking any of these ids stops binding at that point instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it so the view stops holding the activity; DebouncingOnClickListener drops rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no reference in this binding.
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
    target.activ_create_loca = Utils.findRequiredViewAsType(source, R.id.activ_create_loca, "field 'activ_create_loca'", EditText.class);
    target.schedule_create_start = Utils.findRequiredViewAsType(source, R.id.schedule_create_start, "field 'schedule_create_start'", TextView.class);
    // From here on, seven views (start, end, cycle, remind, feedback, delete and delay) all call
    // onViewClicked, so the passed view v is the only thing that tells the handler which one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.rel_create_start, "field 'rel_create_start' and method 'onViewClicked'");
    target.rel_create_start = Utils.castView(view, R.id.rel_create_start, "field 'rel_create_start'", RelativeLayout.class);
    viewRelCreateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.schedule_create_end = Utils.findRequiredViewAsType(source, R.id.schedule_create_end, "field 'schedule_create_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_create_end, "field 'rel_create_end' and method 'onViewClicked'");
    target.rel_create_end = Utils.castView(view, R.id.rel_create_end, "field 'rel_create_end'", RelativeLayout.class);
    viewRelCreateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cycle, "field 'rel_cycle' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout supplies
    // another class for this id.
    target.rel_cycle = Utils.castView(view, R.id.rel_cycle, "field 'rel_cycle'", LinearLayout.class);
    viewRelCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cycle_text_create = Utils.findRequiredViewAsType(source, R.id.cycle_text_create, "field 'cycle_text_create'", ScrollingTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_remind, "field 'rel_remind' and method 'onViewClicked'");
    target.rel_remind = Utils.castView(view, R.id.rel_remind, "field 'rel_remind'", RelativeLayout.class);
    viewRelRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remind_text_create = Utils.findRequiredViewAsType(source, R.id.remind_text_create, "field 'remind_text_create'", TextView.class);
    target.describe_text_create = Utils.findRequiredViewAsType(source, R.id.describe_text_create, "field 'describe_text_create'", EditText.class);
    target.activ_create_title = Utils.findRequiredViewAsType(source, R.id.activ_create_title, "field 'activ_create_title'", EditText.class);
    target.linear_editor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linear_editor'", LinearLayout.class);
    target.schedule_create_btn = Utils.findRequiredViewAsType(source, R.id.schedule_create_btn, "field 'schedule_create_btn'", IosLikeToggleButton.class);
    view = Utils.findRequiredView(source, R.id.linear_feedback, "field 'linear_feedback' and method 'onViewClicked'");
    target.linear_feedback = Utils.castView(view, R.id.linear_feedback, "field 'linear_feedback'", LinearLayout.class);
    viewLinearFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linear_delete and linear_delay have no field on the activity; only their click listener is
    // bound, so the reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.linear_delete, "method 'onViewClicked'");
    viewLinearDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delay, "method 'onViewClicked'");
    viewLinearDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleCreateActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind hit the null check and
    // throw, instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be collected even if the activity outlives its
    // layout; activity code that reads these fields after unbind gets null.
    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.activ_create_loca = null;
    target.schedule_create_start = null;
    target.rel_create_start = null;
    target.schedule_create_end = null;
    target.rel_create_end = null;
    target.rel_cycle = null;
    target.cycle_text_create = null;
    target.rel_remind = null;
    target.remind_text_create = null;
    target.describe_text_create = null;
    target.activ_create_title = null;
    target.linear_editor = null;
    target.schedule_create_btn = null;
    target.linear_feedback = null;

    // Removing each listener drops the anonymous class, and with it the captured target, from the
    // view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvIconRightText.setOnClickListener(null);
    viewTvIconRightText = null;
    viewRelCreateStart.setOnClickListener(null);
    viewRelCreateStart = null;
    viewRelCreateEnd.setOnClickListener(null);
    viewRelCreateEnd = null;
    viewRelCycle.setOnClickListener(null);
    viewRelCycle = null;
    viewRelRemind.setOnClickListener(null);
    viewRelRemind = null;
    viewLinearFeedback.setOnClickListener(null);
    viewLinearFeedback = null;
    viewLinearDelete.setOnClickListener(null);
    viewLinearDelete = null;
    viewLinearDelay.setOnClickListener(null);
    viewLinearDelay = null;
  }
}
