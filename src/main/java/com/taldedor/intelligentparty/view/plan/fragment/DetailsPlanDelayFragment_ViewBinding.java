/*
 * Attaches DetailsPlanDelayFragment to its layout. The constructor looks up the time text and the
 * reason field, failing if either is absent, and routes taps on the time row and the submit button
 * through debouncing listeners to the fragment's handlers. unbind reverses this by nulling the
 * fragment's view fields and removing both listeners; a second call throws IllegalStateException
 * because target is already null.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DetailsPlanDelayFragment_ViewBinding implements Unbinder {
  private DetailsPlanDelayFragment target;

  /**
   * Kept only so unbind can remove the listener set on the time row.
   */
  private View timeView;

  private View submitView;

  public DetailsPlanDelayFragment_ViewBinding(final DetailsPlanDelayFragment target, View source) {
    this.target = target;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnSeleteDateClick'");
    this.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnSeleteDateClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnDelayPlanClick'");
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnDelayPlanClick();
          }
        });
  }

  @Override
  public void unbind() {
    DetailsPlanDelayFragment detailsPlanDelayFragment = this.target;
    if (detailsPlanDelayFragment != null) {
      this.target = null;
      detailsPlanDelayFragment.tvStartTime = null;
      detailsPlanDelayFragment.etContent = null;
      // Listeners hold the fragment through target, so removing them stops the views from calling
      // into a released fragment.
      this.timeView.setOnClickListener(null);
      this.timeView = null;
      this.submitView.setOnClickListener(null);
      this.submitView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
