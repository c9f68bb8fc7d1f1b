/*
 * Connects the views of a PlanSelectTimeActivity layout to the activity's fields and click
 * handlers, and undoes that wiring later. The constructor looks up each required view by id inside
 * source and casts it into the matching activity field. Four of these views also get a debounced
 * listener that forwards the tapped view to back, add or selectTime; the start and end rows both
 * go to selectTime. Those four views are kept in private fields so unbind can detach their
 * listeners. unbind may run only once after construction.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PlanSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PlanSelectTimeActivity activity;

  /**
   * Clickable views are held here only so unbind can remove their listeners after it has nulled
   * the activity fields.
   */
  private View backView;

  private View rightTextView;

  private View endTimeView;

  private View startTimeView;

  public PlanSelectTimeActivity_ViewBinding(final PlanSelectTimeActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // A debouncing listener ignores a tap that comes right after another, so a quick double tap
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    // The end and start rows share selectTime, which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'selectTime'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(v);
      }
    });
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'selectTime'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(v);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanSelectTimeActivity target = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields stops the activity from holding its views once the bindings are cleared.
    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.ll_end_time = null;
    target.tv_end_time = null;
    target.ll_start_time = null;
    target.tv_start_time = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
  }
}
