/*
 * Binds AuditSystemPriorityActivity's title and list views from its inflated layout and sends
 * iv_back clicks to the activity's onViewClicked(). unbind clears those fields and the back
 * listener, and throws if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AuditSystemPriorityActivity_ViewBinding implements Unbinder {
  private AuditSystemPriorityActivity target;

  private View backView;

  public AuditSystemPriorityActivity_ViewBinding(final AuditSystemPriorityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if rv_list is missing or is not a RecyclerView; the quoted text names the field in
    // that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSystemPriorityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    // Removing the listener drops the reference it holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
