/*
 * Binds the title, step-list and step-circle view fields of the work-flow screen and routes
 * back-button clicks to onClick; unbind reverses both.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.PartyBranchWorkFlowView;

public class PartyBranchWorkFlowActivity_ViewBinding implements Unbinder {
  private PartyBranchWorkFlowActivity target;

  private View viewIvBack;

  public PartyBranchWorkFlowActivity_ViewBinding(final PartyBranchWorkFlowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type. The layout must therefore contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvWorkFlow = Utils.findRequiredViewAsType(source, R.id.rv_work_flow, "field 'rvWorkFlow'", RecyclerView.class);
    target.workFlowView = Utils.findRequiredViewAsType(source, R.id.work_flow_view, "field 'workFlowView'", PartyBranchWorkFlowView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Repeat clicks in quick succession are debounced before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBranchWorkFlowActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvWorkFlow = null;
    target.workFlowView = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
