/*
 * Binds the fragment's list, refresh layout and empty-state text fields to views found by id under
 * the given root, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.branch_meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchMeetingReportFragment_ViewBinding implements Unbinder {
  private BranchMeetingReportFragment target;

  public BranchMeetingReportFragment_ViewBinding(BranchMeetingReportFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchMeetingReportFragment target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
