/*
 * Connects the fragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the source view and casts the view to its field's type. unbind
 * nulls every field and drops the fragment reference, so it can succeed only once per binding.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type raises an exception naming
   * the field, so the layout must contain all ten views.
   */
  public BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment_ViewBinding(
      BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
    target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tvActiveNum'", TextView.class);
    target.tvPreChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_change_time, "field 'tvPreChangeTime'", TextView.class);
    target.tvNextChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_next_change_time, "field 'tvNextChangeTime'", TextView.class);
    target.rvPartyMemberMonthPartyBirthday = Utils.findRequiredViewAsType(source, R.id.rv_party_member_month_party_birthday, "field 'rvPartyMemberMonthPartyBirthday'", RecyclerView.class);
    target.tvBranchPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_branch_people_num, "field 'tvBranchPeopleNum'", TextView.class);
    target.pcMaleFemaleRatio = Utils.findRequiredViewAsType(source, R.id.pc_male_female_ratio, "field 'pcMaleFemaleRatio'", PieChart.class);
    target.bcAgeStatistics = Utils.findRequiredViewAsType(source, R.id.bc_age_statistics, "field 'bcAgeStatistics'", BarChart.class);
  }

  @Override
  public void unbind() {
    BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its show and animation methods must not
    // run again until a new binding is made.
    target.scrollView = null;
    target.tvPartyMemberNum = null;
    target.tvReadyNum = null;
    target.tvActiveNum = null;
    target.tvPreChangeTime = null;
    target.tvNextChangeTime = null;
    target.rvPartyMemberMonthPartyBirthday = null;
    target.tvBranchPeopleNum = null;
    target.pcMaleFemaleRatio = null;
    target.bcAgeStatistics = null;
  }
}
