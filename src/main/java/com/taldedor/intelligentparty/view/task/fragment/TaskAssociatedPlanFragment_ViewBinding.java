/*
 * Connects a TaskAssociatedPlanFragment to its layout. The constructor looks up the list, the
 * empty-state view, the two button views and the handle container by id and stores them in the
 * fragment's fields. Debounced clicks on both buttons go to onViewClicked. unbind nulls every
 * field, removes both listeners, and throws if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskAssociatedPlanFragment_ViewBinding implements Unbinder {
  private TaskAssociatedPlanFragment target;

  /**
   * Kept so unbind can detach the add-plan listener.
   */
  private View viewAddPlan;

  private View viewAssociate;

  public TaskAssociatedPlanFragment_ViewBinding(final TaskAssociatedPlanFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The required lookup throws if no view with that id exists in the layout, so changing a view
    // id breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.tv_add_plan, "field 'tvAddPlan' and method 'onViewClicked'");
    target.tvAddPlan = Utils.castView(view, R.id.tv_add_plan, "field 'tvAddPlan'", TextView.class);
    viewAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associate, "field 'tvAssociate' and method 'onViewClicked'");
    target.tvAssociate = Utils.castView(view, R.id.tv_associate, "field 'tvAssociate'", TextView.class);
    viewAssociate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPlanHandle = Utils.findRequiredViewAsType(source, R.id.ll_plan_handle, "field 'llPlanHandle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskAssociatedPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvAddPlan = null;
    target.tvAssociate = null;
    target.llPlanHandle = null;

    // The saved views are used here because the fragment's fields were nulled just above.
    viewAddPlan.setOnClickListener(null);
    viewAddPlan = null;
    viewAssociate.setOnClickListener(null);
    viewAssociate = null;
  }
}
