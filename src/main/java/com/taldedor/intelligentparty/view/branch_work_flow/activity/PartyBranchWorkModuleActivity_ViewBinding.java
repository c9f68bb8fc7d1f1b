/*
 * Binds the title and module-grid fields of the module screen and connects the back button to
 * onClick, releasing all of it on unbind.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBranchWorkModuleActivity_ViewBinding implements Unbinder {
  private PartyBranchWorkModuleActivity target;

  private View viewIvBack;

  public PartyBranchWorkModuleActivity_ViewBinding(final PartyBranchWorkModuleActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups fail with an error naming the field when the layout lacks the id or holds a
    // different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvModuleList = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Clicks pass through a debouncing listener, so quick repeats are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBranchWorkModuleActivity target = this.target;
    // A nulled target marks the binding as released, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvModuleList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
