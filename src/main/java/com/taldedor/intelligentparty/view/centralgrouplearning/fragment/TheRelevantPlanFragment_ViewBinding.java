/*
 * Connects the five annotated views of TheRelevantPlanFragment to its inflated layout and sends
 * taps on tv_add_plan and tv_associate to the fragment's one onViewClicked, which tells them apart
 * by id. Both clickable views are kept so unbind can detach their listeners; unbind clears every
 * bound field and may run only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheRelevantPlanFragment_ViewBinding implements Unbinder {
  private TheRelevantPlanFragment target;

  private View tvAddPlanView;

  private View tvAssociateView;

  @UiThread
  public TheRelevantPlanFragment_ViewBinding(final TheRelevantPlanFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.smartRelevant = Utils.findRequiredViewAsType(source, R.id.smart_relevant, "field 'smartRelevant'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // One lookup fills tvAddPlan and receives the click listener; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_plan, "field 'tvAddPlan' and method 'onViewClicked'");
    target.tvAddPlan = Utils.castView(view, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    tvAddPlanView = view;
    // Debounced, so a repeat tap that arrives before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for tvAssociate, sharing the fragment's one click method.
    view = Utils.findRequiredView(source, R.id.tv_associate, "field 'tvAssociate' and method 'onViewClicked'");
    target.tvAssociate = Utils.castView(view, R.id.tv_associate, "field 'tvAssociate'", TextView.class);
    tvAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheRelevantPlanFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRelevant = null;
    target.rvList = null;
    target.tvNoData = null;
    target.tvAddPlan = null;
    target.tvAssociate = null;

    // Clearing both listeners drops their references to the fragment.
    tvAddPlanView.setOnClickListener(null);
    tvAddPlanView = null;
    tvAssociateView.setOnClickListener(null);
    tvAssociateView = null;
  }
}
