/*
 * Assigns the task fragment's list, refresh layout and empty label from its root view by id, and
 * nulls them on unbind. Each lookup throws if its view is missing or of another type, so a layout
 * change fails when the fragment view is bound.
 */
package com.taldedor.intelligentparty.view.party_committee_change.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyCommitteeChangeTaskFragment_ViewBinding implements Unbinder {
  private PartyCommitteeChangeTaskFragment target;

  public PartyCommitteeChangeTaskFragment_ViewBinding(
      PartyCommitteeChangeTaskFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeTaskFragment target = this.target;
    // Nulling target first means a repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
