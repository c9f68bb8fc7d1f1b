/*
 * Connects MeetSystemSetEndTimeActivity's two text fields and its single click handler to the
 * views under a given root. The constructor finds each view by id, and for the back button, the
 * time row and the confirm button sets a debouncing listener that calls onViewClicked, keeping
 * those views here. unbind clears the fields and listeners once and throws if called again.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemSetEndTimeActivity_ViewBinding implements Unbinder {
  private MeetSystemSetEndTimeActivity target;

  /**
   * The three clickable views have no fields in the activity, so these references exist only for
   * unbind to remove their listeners.
   */
  private View viewIvBack;

  private View viewLlEndTime;

  private View viewTvConfirmEnd;

  public MeetSystemSetEndTimeActivity_ViewBinding(final MeetSystemSetEndTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Both text views are found and cast at once; a missing id throws with the named field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time row forwards to onViewClicked, which opens the picker preset from tvEndTime's text.
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_end, "method 'onViewClicked'");
    viewTvConfirmEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemSetEndTimeActivity target = this.target;
    // A second call throws rather than clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEndTime = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewTvConfirmEnd.setOnClickListener(null);
    viewTvConfirmEnd = null;
  }
}
