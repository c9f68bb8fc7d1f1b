/*
 * Looks up the list, refresh layout and empty-notice text of the report content fragment in its
 * root view and stores them in the fragment's fields. unbind nulls those fields, which is why the
 * fragment checks srlRefreshLayout for null in its late callbacks.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchConstructionManageCommitReportContentFragment_ViewBinding implements Unbinder {
  private BranchConstructionManageCommitReportContentFragment target;

  public BranchConstructionManageCommitReportContentFragment_ViewBinding(
      BranchConstructionManageCommitReportContentFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the field name is
    // put in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchConstructionManageCommitReportContentFragment target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
