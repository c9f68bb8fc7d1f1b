/*
 * Assigns MeetingReportFragment's three view fields from an inflated layout, and sets them back to
 * null on unbind.
 */
package com.taldedor.intelligentparty.view.integrity_construction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingReportFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as released.
   */
  private MeetingReportFragment target;

  public MeetingReportFragment_ViewBinding(MeetingReportFragment target, View source) {
    this.target = target;

    // Looks up each view by id within source and casts it to the class given; the quoted field
    // name is used in the error if the view is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingReportFragment target = this.target;
    // Calling unbind twice fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
