/*
 * Wires a ScheduleDetailActivity to the views of its inflated layout. The constructor looks up
 * each required view by id in the source view, casts it to the field's declared type and stores it
 * on the activity. It also attaches debounced click listeners that forward to the activity's back
 * or onViewClicked methods. The clickable views are kept in this object's own fields so that
 * unbind can later detach their listeners. unbind is meant to run once, after the constructor: it
 * nulls every activity field and listener, and a second call throws.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets it to null, and that null is what
   * detects a second unbind.
   */
  private ScheduleDetailActivity target;

  /**
   * Holds the back view so unbind can still clear its click listener after the activity's own
   * field has been nulled; the six fields below serve the same purpose for the other clickable
   * views.
   */
  private View ivBackView;

  private View tvIconRightTextView;

  private View linearCycleView;

  private View linearRemindView;

  private View linearFeedbackView;

  private View linearDelayView;

  private View linearDeleteView;

  /**
   * Each lookup throws, naming the field in the given description, if the id is missing from the
   * layout or the view has the wrong type. The layout must therefore contain all fifteen ids with
   * matching element types.
   */
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand text and the five row layouts below all route to the same onViewClicked,
    // which receives the clicked view and so can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'onViewClicked'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    tvIconRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activ_detail_title = Utils.findRequiredViewAsType(source, R.id.activ_detail_title, "field 'activ_detail_title'", TextView.class);
    target.activ_detail_loca = Utils.findRequiredViewAsType(source, R.id.activ_detail_loca, "field 'activ_detail_loca'", TextView.class);
    target.activ_detail_start = Utils.findRequiredViewAsType(source, R.id.activ_detail_start, "field 'activ_detail_start'", TextView.class);
    target.activ_detail_end = Utils.findRequiredViewAsType(source, R.id.activ_detail_end, "field 'activ_detail_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_cycle, "field 'linear_cycle' and method 'onViewClicked'");
    // The cycle and remind rows are bound as RelativeLayout, while feedback, delay and delete
    // below are LinearLayout; the layout's element types must match or castView throws.
    target.linear_cycle = Utils.castView(view, R.id.linear_cycle, "field 'linear_cycle'", RelativeLayout.class);
    linearCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cycle_text = Utils.findRequiredViewAsType(source, R.id.cycle_text, "field 'cycle_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_remind, "field 'linear_remind' and method 'onViewClicked'");
    target.linear_remind = Utils.castView(view, R.id.linear_remind, "field 'linear_remind'", RelativeLayout.class);
    linearRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remind_text = Utils.findRequiredViewAsType(source, R.id.remind_text, "field 'remind_text'", TextView.class);
    target.describe_text = Utils.findRequiredViewAsType(source, R.id.describe_text, "field 'describe_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_feedback, "field 'linear_feedback' and method 'onViewClicked'");
    target.linear_feedback = Utils.castView(view, R.id.linear_feedback, "field 'linear_feedback'", LinearLayout.class);
    linearFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delay, "field 'linear_delay' and method 'onViewClicked'");
    target.linear_delay = Utils.castView(view, R.id.linear_delay, "field 'linear_delay'", LinearLayout.class);
    linearDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linear_delete' and method 'onViewClicked'");
    target.linear_delete = Utils.castView(view, R.id.linear_delete, "field 'linear_delete'", LinearLayout.class);
    linearDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    // Reading target into a local first lets the method null this.target before clearing the
    // fields, so any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.activ_detail_title = null;
    target.activ_detail_loca = null;
    target.activ_detail_start = null;
    target.activ_detail_end = null;
    target.linear_cycle = null;
    target.cycle_text = null;
    target.linear_remind = null;
    target.remind_text = null;
    target.describe_text = null;
    target.linear_feedback = null;
    target.linear_delay = null;
    target.linear_delete = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIconRightTextView.setOnClickListener(null);
    tvIconRightTextView = null;
    linearCycleView.setOnClickListener(null);
    linearCycleView = null;
    linearRemindView.setOnClickListener(null);
    linearRemindView = null;
    linearFeedbackView.setOnClickListener(null);
    linearFeedbackView = null;
    linearDelayView.setOnClickListener(null);
    linearDelayView = null;
    linearDeleteView.setOnClickListener(null);
    linearDeleteView = null;
  }
}
