/*
 * Binds NotJoinMeetReasonActivity's title and reason text views from the layout, and wires the
 * back view to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NotJoinMeetReasonActivity_ViewBinding implements Unbinder {
  private NotJoinMeetReasonActivity target;

  private View backView;

  public NotJoinMeetReasonActivity_ViewBinding(final NotJoinMeetReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the tapped view is not passed on here, unlike
        // bindings whose handler switches on the view id.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotJoinMeetReasonActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReason = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
