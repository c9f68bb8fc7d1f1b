/*
 * Connects the organization-construction statistics fragment to its layout. Each required view is
 * found by id and stored in the matching field, and clicks on tvYear are forwarded to onClick
 * through a debouncing listener. unbind() reverses this once, nulling the fields and detaching the
 * listener; calling it again throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment target;

  /**
   * A separate reference to the year view is kept because unbind() clears target.tvYear before it
   * removes the click listener.
   */
  private View tvYearView;

  public BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment_ViewBinding(
      final BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws when an id is missing from the layout or the view there is not
    // the expected scroll view or chart type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.bcBranchPeople = Utils.findRequiredViewAsType(source, R.id.bc_branch_people, "field 'bcBranchPeople'", BarChart.class);
    target.bcPartyDues = Utils.findRequiredViewAsType(source, R.id.bc_party_dues, "field 'bcPartyDues'", BarChart.class);
    target.bcThemeActivity = Utils.findRequiredViewAsType(source, R.id.bc_theme_activity, "field 'bcThemeActivity'", BarChart.class);
    target.bcDemocraticAppraisal = Utils.findRequiredViewAsType(source, R.id.bc_democratic_appraisal, "field 'bcDemocraticAppraisal'", BarChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a second unbind fails at the check above.
    this.target = null;

    target.tvYear = null;
    target.scrollView = null;
    target.bcBranchPeople = null;
    target.bcPartyDues = null;
    target.bcThemeActivity = null;
    target.bcDemocraticAppraisal = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
