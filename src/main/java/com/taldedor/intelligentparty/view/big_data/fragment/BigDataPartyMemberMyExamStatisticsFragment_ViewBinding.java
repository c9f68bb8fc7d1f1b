/*
 * Connects the exam statistics fragment to its layout. The constructor fills tvYear and bcMyExam
 * by id and sends clicks on tvYear to the fragment's onClick. unbind, allowed once, nulls both
 * fields and detaches the listener.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class BigDataPartyMemberMyExamStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyMemberMyExamStatisticsFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvYearView;

  public BigDataPartyMemberMyExamStatisticsFragment_ViewBinding(
      final BigDataPartyMemberMyExamStatisticsFragment target, View source) {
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
    target.bcMyExam = Utils.findRequiredViewAsType(source, R.id.bc_my_exam, "field 'bcMyExam'", BarChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyMemberMyExamStatisticsFragment target = this.target;
    // A second release throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.bcMyExam = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
