/*
 * Binds the title text view and wires the back button's clicks to onViewClicked. It keeps the back
 * view so unbind can detach that view's listener later.
 */
package com.taldedor.intelligentparty.view.branch_system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchSystemActivity_ViewBinding implements Unbinder {
  private BranchSystemActivity target;

  private View viewIvBack;

  public BranchSystemActivity_ViewBinding(final BranchSystemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BranchSystemActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
