/*
 * Puts the report row's title, time and tappable container views into a
 * PartyCommitteeChangeReportAdapter.ViewHolder, and nulls them on unbind. Each lookup throws if
 * the row layout lacks the id. unbind works once; the target is nulled first, so a second call
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.party_committee_change.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyCommitteeChangeReportAdapter.ViewHolder target;

  public PartyCommitteeChangeReportAdapter$ViewHolder_ViewBinding(
      PartyCommitteeChangeReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // These three fields are what the report adapter fills and attaches its row click listener to.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
