/*
 * Connects CertificatesApplyAuditRejectReasonActivity to its layout. The constructor finds the
 * title and reason TextViews and makes the back icon call target.onViewClicked. unbind clears the
 * fields and the listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CertificatesApplyAuditRejectReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second call can be detected.
   */
  private CertificatesApplyAuditRejectReasonActivity target;

  private View backView;

  public CertificatesApplyAuditRejectReasonActivity_ViewBinding(
      final CertificatesApplyAuditRejectReasonActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout has no view with this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificatesApplyAuditRejectReasonActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReason = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
