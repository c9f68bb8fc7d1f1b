/*
 * Connects DivideWorkReportReplyFragment to its views. The constructor finds the list, the refresh
 * layout and the no-data text by id in the given root view, and unbind sets those fields back to
 * null.
 */
package com.taldedor.intelligentparty.view.divide_work_report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DivideWorkReportReplyFragment_ViewBinding implements Unbinder {
  private DivideWorkReportReplyFragment target;

  public DivideWorkReportReplyFragment_ViewBinding(DivideWorkReportReplyFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DivideWorkReportReplyFragment target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulled fields are why the fragment null-checks its views in late callbacks.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
