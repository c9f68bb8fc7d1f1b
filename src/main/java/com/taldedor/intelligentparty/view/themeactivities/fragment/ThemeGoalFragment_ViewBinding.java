/*
 * Connects ThemeGoalFragment's PieChart and RecyclerView fields to views found by id under the
 * given root, and disconnects them again. Each lookup requires the view to exist with the stated
 * type. unbind nulls both fields and its own target reference, so unbinding twice throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class ThemeGoalFragment_ViewBinding implements Unbinder {
  private ThemeGoalFragment target;

  @UiThread
  public ThemeGoalFragment_ViewBinding(ThemeGoalFragment target, View source) {
    this.target = target;

    target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeGoalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcTaskStatistics = null;
    target.rvList = null;
  }
}
