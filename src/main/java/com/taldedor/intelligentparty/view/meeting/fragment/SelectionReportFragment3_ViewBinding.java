package com.taldedor.intelligentparty.view.meeting.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds rv_list, srl_refreshLayout and tv_no_data in the inflated layout, assigns them to the
 * fragment's fields, and sets them back to null on unbind. findRequiredViewAsType throws when any
 * of these ids is absent or bound to a different view type.
 */
public class SelectionReportFragment3_ViewBinding implements Unbinder {
  private SelectionReportFragment3 target;

  public SelectionReportFragment3_ViewBinding(SelectionReportFragment3 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectionReportFragment3 target = this.target;
    // The first unbind sets target to null, so any further call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
