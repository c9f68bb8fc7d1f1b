/*
 * Copies the list, refresh layout and empty-state view of the report-info content fragment into
 * its fields, and sets them to null on unbind. The fragment's null checks on srlRefreshLayout and
 * tvNoData depend on this clearing.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainDutyReportInfoContentFragment_ViewBinding implements Unbinder {
  private MainDutyReportInfoContentFragment target;

  @UiThread
  public MainDutyReportInfoContentFragment_ViewBinding(MainDutyReportInfoContentFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if an id is missing from the layout or its view has a
    // different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDutyReportInfoContentFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
