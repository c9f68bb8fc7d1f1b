/*
 * Connects the political-construction fragment to its layout. Each bound field is looked up by its
 * id and must be present. Clicks on the year label are forwarded to the fragment's onClick. unbind
 * undoes all of this and may run only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View viewTvYear;

  public BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment_ViewBinding(final BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bcMeetCount = Utils.findRequiredViewAsType(source, R.id.bc_meet_count, "field 'bcMeetCount'", BarChart.class);
    target.lcMeetAttention = Utils.findRequiredViewAsType(source, R.id.lc_meet_attention, "field 'lcMeetAttention'", LineChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.bcMeetCount = null;
    target.lcMeetAttention = null;

    // Removes the listener so the label no longer calls back into the fragment.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
