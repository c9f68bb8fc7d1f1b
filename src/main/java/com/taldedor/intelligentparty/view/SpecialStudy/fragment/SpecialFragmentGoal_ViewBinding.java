/*
 * Binds the pie chart and recycler of a SpecialFragmentGoal from the root view into its fields,
 * failing at construction if either id is absent or of another type; unbind nulls both so the
 * fragment drops its view references.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class SpecialFragmentGoal_ViewBinding implements Unbinder {
  private SpecialFragmentGoal target;

  public SpecialFragmentGoal_ViewBinding(SpecialFragmentGoal target, View source) {
    this.target = target;

    target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialFragmentGoal target = this.target;
    // A second unbind finds target already null and throws, so each binder is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcTaskStatistics = null;
    target.rvList = null;
  }
}
