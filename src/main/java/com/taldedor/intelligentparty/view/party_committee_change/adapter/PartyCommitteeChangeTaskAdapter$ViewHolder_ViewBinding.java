/*
 * Copies each view field of the task adapter's row holder out of the inflated row by id, and nulls
 * those fields again on unbind. The constructor must receive the row's root view, and unbind can
 * run only once.
 */
package com.taldedor.intelligentparty.view.party_committee_change.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyCommitteeChangeTaskAdapter.ViewHolder target;

  public PartyCommitteeChangeTaskAdapter$ViewHolder_ViewBinding(
      PartyCommitteeChangeTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another type, naming
    // the field in the message, so a layout change fails at bind time rather than when the field
    // is used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'tvPreTime'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.tvPreTime = null;
    target.tvNextTime = null;
    target.tvDeptName = null;
    target.llLayout = null;
  }
}
