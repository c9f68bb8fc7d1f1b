/*
 * Connects the branch statistics fragment to its layout: the constructor finds each view by id and
 * stores it in the fragment's matching field, and unbind reverses that. The year label is the only
 * view with a click handler, and that handler forwards to the fragment's onClick. The binding must
 * be made before the fragment uses these fields, and unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataBranchWorkerBranchGeneralSituationStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchWorkerBranchGeneralSituationStatisticsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the year label.
   */
  private View tvYearView;

  public BigDataBranchWorkerBranchGeneralSituationStatisticsFragment_ViewBinding(final BigDataBranchWorkerBranchGeneralSituationStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener suppresses repeat taps that come in quick succession, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
    target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tvActiveNum'", TextView.class);
    target.tvPreChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_change_time, "field 'tvPreChangeTime'", TextView.class);
    target.tvNextChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_next_change_time, "field 'tvNextChangeTime'", TextView.class);
    target.tvBranchPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_branch_people_num, "field 'tvBranchPeopleNum'", TextView.class);
    target.pcMaleFemaleRatio = Utils.findRequiredViewAsType(source, R.id.pc_male_female_ratio, "field 'pcMaleFemaleRatio'", PieChart.class);
    target.bcAgeStatistics = Utils.findRequiredViewAsType(source, R.id.bc_age_statistics, "field 'bcAgeStatistics'", BarChart.class);
    target.rvPartyMemberMonthPartyBirthday = Utils.findRequiredViewAsType(source, R.id.rv_party_member_month_party_birthday, "field 'rvPartyMemberMonthPartyBirthday'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BigDataBranchWorkerBranchGeneralSituationStatisticsFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the fragment keeps no reference to views of the released
    // layout.
    target.tvYear = null;
    target.scrollView = null;
    target.tvPartyMemberNum = null;
    target.tvReadyNum = null;
    target.tvActiveNum = null;
    target.tvPreChangeTime = null;
    target.tvNextChangeTime = null;
    target.tvBranchPeopleNum = null;
    target.pcMaleFemaleRatio = null;
    target.bcAgeStatistics = null;
    target.rvPartyMemberMonthPartyBirthday = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
