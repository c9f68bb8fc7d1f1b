/*
 * Binds the fragment's three view fields by looking up their ids in the inflated root view, and
 * clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingReportFragment_ViewBinding implements Unbinder {
  private MeetingReportFragment target;

  public MeetingReportFragment_ViewBinding(MeetingReportFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the requested
    // type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingReportFragment target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
