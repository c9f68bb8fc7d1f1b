/*
 * Binds the education-study statistics fragment's views to its fields. The constructor looks up
 * each required view by id in the source view and casts it to the field's type. It also sends
 * clicks on the year text view to the fragment's onClick through a debouncing listener. unbind()
 * undoes this once: it nulls every bound field and detaches the click listener, and a second call
 * throws IllegalStateException.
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
import com.github.mikephil.charting.charts.LineChart;

public class BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment target;

  /**
   * Held separately so unbind() can still remove the click listener after it has already set
   * target.tvYear to null.
   */
  private View tvYearView;

  public BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment_ViewBinding(
      final BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a rapid double
    // tap opens the year picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.bcAverageDurationStatistics = Utils.findRequiredViewAsType(source, R.id.bc_average_duration_statistics, "field 'bcAverageDurationStatistics'", BarChart.class);
    target.bcAverageScoreStatistics = Utils.findRequiredViewAsType(source, R.id.bc_average_score_statistics, "field 'bcAverageScoreStatistics'", BarChart.class);
    target.bcColumnPeopleNum = Utils.findRequiredViewAsType(source, R.id.bc_column_people_num, "field 'bcColumnPeopleNum'", BarChart.class);
    target.bcPartyClass = Utils.findRequiredViewAsType(source, R.id.bc_party_class, "field 'bcPartyClass'", BarChart.class);
    target.lcAttentionRate = Utils.findRequiredViewAsType(source, R.id.lc_attention_rate, "field 'lcAttentionRate'", LineChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.scrollView = null;
    target.bcAverageDurationStatistics = null;
    target.bcAverageScoreStatistics = null;
    target.bcColumnPeopleNum = null;
    target.bcPartyClass = null;
    target.lcAttentionRate = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
