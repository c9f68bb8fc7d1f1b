/*
 * Connects DetailsPlanCancelFragment to its layout. The time text and reason box go into the
 * fragment's fields, and the time row and submit button get click listeners that call the
 * fragment's picker and submit handlers. The clicked views are kept so unbind can remove their
 * listeners. After unbind the fragment's fields are null, and a second unbind throws.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DetailsPlanCancelFragment_ViewBinding implements Unbinder {
  private DetailsPlanCancelFragment target;

  private View timeView;

  private View submitView;

  public DetailsPlanCancelFragment_ViewBinding(final DetailsPlanCancelFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnSeleteDateClick'");
    timeView = view;
    // Butter Knife's debouncing listener drops clicks that follow too quickly after one it has
    // already handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSeleteDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnCancelPlanClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelPlanClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsPlanCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.etContent = null;

    // Removing the listeners stops taps after unbind from reaching a fragment whose fields are now
    // null.
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
