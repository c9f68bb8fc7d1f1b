/*
 * Connects PlanRemindActivity's fields to views in the inflated layout, sends back-arrow clicks to
 * back and confirm-text clicks to add, and releases both in unbind.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PlanRemindActivity_ViewBinding implements Unbinder {
  private PlanRemindActivity target;

  /**
   * Held so unbind can detach the click listeners.
   */
  private View ivBackView;

  private View tvIconRightView;

  public PlanRemindActivity_ViewBinding(final PlanRemindActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debounced, so rapid repeated taps are ignored after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    tvIconRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
    target.remind_cycle_rv = Utils.findRequiredViewAsType(source, R.id.remind_cycle_rv, "field 'remind_cycle_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanRemindActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.remind_cycle_rv = null;

    // Removing listeners keeps the views from holding the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIconRightView.setOnClickListener(null);
    tvIconRightView = null;
  }
}
