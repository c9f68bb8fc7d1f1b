/*
 * Links the fragment's fields to views in its layout by id and sends clicks on the year label to
 * the fragment's onClick. Construction fails if a required view is missing or has the wrong type,
 * and unbind reverses all of this work.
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
import com.github.mikephil.charting.charts.PieChart;

public class BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks these bindings as already cleared.
   */
  private BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewTvYear;

  public BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment_ViewBinding(
      final BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The year label is looked up once and serves as both the tvYear field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // The debouncing listener filters rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.pcPartyDues = Utils.findRequiredViewAsType(source, R.id.pc_party_dues, "field 'pcPartyDues'", PieChart.class);
    target.bcPartyDues = Utils.findRequiredViewAsType(source, R.id.bc_party_dues, "field 'bcPartyDues'", BarChart.class);
    target.lcPartyDues = Utils.findRequiredViewAsType(source, R.id.lc_party_dues, "field 'lcPartyDues'", LineChart.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  public void unbind() {
    BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.scrollView = null;
    target.pcPartyDues = null;
    target.bcPartyDues = null;
    target.lcPartyDues = null;
    target.tvReport = null;

    // Removing the listener stops the label from holding a reference to the fragment.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
