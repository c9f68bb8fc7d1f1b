/*
 * Binds five views of CompanyPlanResultActivity into its fields and sends clicks on the back and
 * person-selection views to its onViewClicked through debouncing listeners. unbind clears fields
 * and listeners and throws if called twice.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyPlanResultActivity_ViewBinding implements Unbinder {
  private CompanyPlanResultActivity target;

  /**
   * Neither clickable view has a field on the activity. These references exist only so unbind can
   * detach their listeners.
   */
  private View backView;

  private View selectPersonView;

  public CompanyPlanResultActivity_ViewBinding(CompanyPlanResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    // The description string appears in the error if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selete_person, "method 'onViewClicked'");
    selectPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPlanResultActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.tvPerson = null;

    // Listeners are removed before the references are dropped. Both fields are always set by the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    selectPersonView.setOnClickListener(null);
    selectPersonView = null;
  }
}
