/*
 * Binds the list, the refresh layout and the empty-state text by id into the fragment's fields.
 * findRequiredViewAsType throws, naming the field, when a view is missing. unbind() nulls those
 * three fields and throws IllegalStateException if called again.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetSystemReportFragment_ViewBinding implements Unbinder {
  private MeetSystemReportFragment target;

  public MeetSystemReportFragment_ViewBinding(MeetSystemReportFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetSystemReportFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check rather than the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
