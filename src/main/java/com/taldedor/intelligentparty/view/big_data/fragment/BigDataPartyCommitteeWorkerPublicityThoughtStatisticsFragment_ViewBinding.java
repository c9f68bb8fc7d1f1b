/*
 * Connects the publicity-thought fragment to its layout. Each bound field is looked up by its id
 * and must be present. Clicks on the year label reach the fragment's onClick. unbind clears the
 * fields and the listener, and it may be called only once.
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

public class BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment target;

  /**
   * Held so that unbind can take the click listener off this same view.
   */
  private View viewTvYear;

  public BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment_ViewBinding(final BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so the picker opens once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bcCountStatistics = Utils.findRequiredViewAsType(source, R.id.bc_count_statistics, "field 'bcCountStatistics'", BarChart.class);
    target.lcAttentionRate = Utils.findRequiredViewAsType(source, R.id.lc_attention_rate, "field 'lcAttentionRate'", LineChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment target = this.target;
    // Calling unbind again finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.bcCountStatistics = null;
    target.lcAttentionRate = null;

    // Detaches the listener so the label stops calling into the fragment.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
