/*
 * Binds the fragment's year label, scroll view and four bar charts from an inflated layout into
 * its fields, and routes clicks on the year label to the fragment's onClick. unbind undoes all of
 * this. The constructor must run against the fragment's view before any field is read, and unbind
 * may run only once.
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

public class BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view after the fragment's own
   * field has been nulled.
   */
  private View tvYearView;

  public BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment_ViewBinding(
      final BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the message names the field and method,
    // so a layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener filters repeated clicks in quick succession before it forwards one
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.bcMeetStatistics = Utils.findRequiredViewAsType(source, R.id.bc_meet_statistics, "field 'bcMeetStatistics'", BarChart.class);
    target.bcPartyDues = Utils.findRequiredViewAsType(source, R.id.bc_party_dues, "field 'bcPartyDues'", BarChart.class);
    target.bcExam = Utils.findRequiredViewAsType(source, R.id.bc_exam, "field 'bcExam'", BarChart.class);
    target.bcManuscript = Utils.findRequiredViewAsType(source, R.id.bc_manuscript, "field 'bcManuscript'", BarChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.scrollView = null;
    target.bcMeetStatistics = null;
    target.bcPartyDues = null;
    target.bcExam = null;
    target.bcManuscript = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
