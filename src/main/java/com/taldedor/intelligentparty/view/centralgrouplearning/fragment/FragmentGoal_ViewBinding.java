/*
 * Connects FragmentGoal's PieChart and RecyclerView fields to views in the inflated layout, and
 * sets them to null again on unbind. An instance holds its target only until unbind, after which
 * any further unbind call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentGoal_ViewBinding implements Unbinder {
  private FragmentGoal target;

  public FragmentGoal_ViewBinding(FragmentGoal target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the id is absent or the view has another
    // type.
    target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentGoal target = this.target;
    // Because target is set to null before the fields, a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcTaskStatistics = null;
    target.rvList = null;
  }
}
