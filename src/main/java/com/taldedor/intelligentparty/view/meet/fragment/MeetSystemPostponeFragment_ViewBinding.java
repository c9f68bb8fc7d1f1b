/*
 * Wires the postpone fragment's four text fields and four clickable views from its inflated
 * layout. Every click view forwards to the fragment's single onViewClicked, which switches on the
 * clicked id. The click views are kept in fields so unbind can detach their listeners. unbind
 * clears the fragment's fields and may run only once.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemPostponeFragment_ViewBinding implements Unbinder {
  private MeetSystemPostponeFragment target;

  /**
   * These four view fields are kept only so unbind can remove their listeners.
   */
  private View signTimeView;

  private View planEndTimeView;

  private View selectNewTimeView;

  private View confirmChangeView;

  public MeetSystemPostponeFragment_ViewBinding(final MeetSystemPostponeFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOldTime = Utils.findRequiredViewAsType(source, R.id.tv_old_time, "field 'tvOldTime'", TextView.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_new_time, "method 'onViewClicked'");
    selectNewTimeView = view;
    // A debouncing listener, so a quick repeat tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_change, "method 'onViewClicked'");
    confirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan_end_time, "method 'onViewClicked'");
    planEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_time, "method 'onViewClicked'");
    signTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemPostponeFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldTime = null;
    target.tvNewTime = null;
    target.tvPlanEndTime = null;
    target.tvSignTime = null;

    // Removing the listeners stops the views holding the fragment through the anonymous classes,
    // which capture target.
    selectNewTimeView.setOnClickListener(null);
    selectNewTimeView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
    planEndTimeView.setOnClickListener(null);
    planEndTimeView = null;
    signTimeView.setOnClickListener(null);
    signTimeView = null;
  }
}
