/*
 * Connects the three view fields of SelectionReportFragment2 to views found in a root view and
 * lets them be released. The constructor resolves each view by id and type, and unbind nulls the
 * fields and the target reference, so a second call fails.
 */
package com.taldedor.intelligentparty.view.to_be_first.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectionReportFragment2_ViewBinding implements Unbinder {
  private SelectionReportFragment2 target;

  public SelectionReportFragment2_ViewBinding(SelectionReportFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming this field when the view is missing or has
    // the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectionReportFragment2 target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
