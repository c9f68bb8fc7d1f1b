/*
 * Assigns DemocraticAppraisalFragment's three view fields from the inflated layout by id, and
 * unbind later clears them. Each lookup throws if the layout has no view with that id or the view
 * is of a different type.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemocraticAppraisalFragment_ViewBinding implements Unbinder {
  private DemocraticAppraisalFragment target;

  public DemocraticAppraisalFragment_ViewBinding(DemocraticAppraisalFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DemocraticAppraisalFragment target = this.target;
    // Clearing this.target first makes a second unbind call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
