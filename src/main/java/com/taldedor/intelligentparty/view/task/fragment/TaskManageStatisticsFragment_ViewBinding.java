/*
 * Looks up the two pie charts by id in the inflated layout and assigns them to the statistics
 * fragment's fields, then nulls those fields on unbind.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class TaskManageStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held only so unbind can clear its fields.
   */
  private TaskManageStatisticsFragment target;

  public TaskManageStatisticsFragment_ViewBinding(TaskManageStatisticsFragment target,
      View source) {
    this.target = target;

    target.pcStatusStatistics1 = Utils.findRequiredViewAsType(source, R.id.pc_status_statistics1, "field 'pcStatusStatistics1'", PieChart.class);
    target.pcStatusStatistics2 = Utils.findRequiredViewAsType(source, R.id.pc_status_statistics2, "field 'pcStatusStatistics2'", PieChart.class);
  }

  @Override
  public void unbind() {
    TaskManageStatisticsFragment target = this.target;
    // This guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcStatusStatistics1 = null;
    target.pcStatusStatistics2 = null;
  }
}
