/*
 * Finds the two bar charts in the fragment's layout and stores them in its fields. unbind nulls
 * those fields once and throws if called again. After unbind, bcColumn and bcBranch are null, and
 * the render methods check for that before drawing a late reply.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class ColumnStatisticsFragment_ViewBinding implements Unbinder {
  private ColumnStatisticsFragment target;

  public ColumnStatisticsFragment_ViewBinding(ColumnStatisticsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bc_column, "field 'bcColumn'");
    target.bcColumn = Utils.castView(view, R.id.bc_column, "field 'bcColumn'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.bc_branch, "field 'bcBranch'");
    target.bcBranch = Utils.castView(view, R.id.bc_branch, "field 'bcBranch'", BarChart.class);
  }

  @Override
  public void unbind() {
    ColumnStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcColumn = null;
    target.bcBranch = null;
  }
}
