/*
 * Connects a BigDataMyInfoBasicInfoFragment to its inflated view by looking up each of its twelve
 * text views by id and assigning them to the fragment's fields. unbind clears those fields again
 * and may run only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataMyInfoBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private BigDataMyInfoBasicInfoFragment target;

  public BigDataMyInfoBasicInfoFragment_ViewBinding(BigDataMyInfoBasicInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout that
    // lacks any of these views fails at bind time rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvStartWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_start_work_date, "field 'tvStartWorkDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    target.tvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_politics_status, "field 'tvPoliticsStatus'", TextView.class);
    target.tvJoinPartyTime = Utils.findRequiredViewAsType(source, R.id.tv_join_party_time, "field 'tvJoinPartyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BigDataMyInfoBasicInfoFragment target = this.target;
    // A repeated unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are being destroyed.
    target.tvName = null;
    target.tvSex = null;
    target.tvDeptName = null;
    target.tvDuty = null;
    target.tvBirthday = null;
    target.tvStartWorkDate = null;
    target.tvPhone = null;
    target.tvWorkAddress = null;
    target.tvTel = null;
    target.tvMailbox = null;
    target.tvPoliticsStatus = null;
    target.tvJoinPartyTime = null;
  }
}
