/*
 * Assigns ReleaseFragment's three view fields from the inflated layout by id, and unbind clears
 * them. Each required lookup throws if the id is absent or the view has another type.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  public ReleaseFragment_ViewBinding(ReleaseFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseFragment target = this.target;
    // Nulling this.target before clearing the fields makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
