/*
 * Connects a PartyCostActivity to its layout. The constructor finds the title, total, amount,
 * calculation and month views inside the given root view and stores them in the activity's fields.
 * It then makes the calculation, month and back views forward clicks to the activity's onClick.
 * References to the three clickable views are kept here so that unbind can detach their listeners
 * and clear the activity's fields.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCostActivity_ViewBinding implements Unbinder {
  private PartyCostActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewCalculation;

  private View viewMouth;

  /**
   * The back view is bound only for clicks and has no activity field, so this is the sole
   * reference used to detach its listener.
   */
  private View viewImgBack;

  public PartyCostActivity_ViewBinding(final PartyCostActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    // A required lookup throws an exception whose message uses the given description when the id
    // is absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.calculation, "field 'calculation' and method 'onClick'");
    target.calculation = Utils.castView(view, R.id.calculation, "field 'calculation'", TextView.class);
    viewCalculation = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth, "field 'mouth' and method 'onClick'");
    target.mouth = Utils.castView(view, R.id.mouth, "field 'mouth'", TextView.class);
    viewMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyCostActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.total_money = null;
    target.money = null;
    target.calculation = null;
    target.mouth = null;

    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewMouth.setOnClickListener(null);
    viewMouth = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
