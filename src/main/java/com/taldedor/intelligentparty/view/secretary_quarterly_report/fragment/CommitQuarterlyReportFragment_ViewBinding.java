/*
 * Connects a CommitQuarterlyReportFragment to its layout. The constructor finds the list, the
 * refresh layout and the empty-state text by id and stores them in the fragment's fields, throwing
 * if one is missing or has another type.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommitQuarterlyReportFragment_ViewBinding implements Unbinder {
  private CommitQuarterlyReportFragment target;

  public CommitQuarterlyReportFragment_ViewBinding(CommitQuarterlyReportFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitQuarterlyReportFragment target = this.target;
    // After unbind() the three fields are null, which is what the fragment's checks on
    // srlRefreshLayout and tvNoData test for; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
