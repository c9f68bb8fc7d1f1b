/*
 * Looks up the report fragment's list, refresh layout and empty label in its root view by id,
 * assigns them to its fields, and nulls them on unbind. After unbind, the fragment's null checks
 * on these fields skip UI work for late responses.
 */
package com.taldedor.intelligentparty.view.party_committee_change.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyCommitteeChangeReportFragment_ViewBinding implements Unbinder {
  private PartyCommitteeChangeReportFragment target;

  public PartyCommitteeChangeReportFragment_ViewBinding(
      PartyCommitteeChangeReportFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeReportFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
