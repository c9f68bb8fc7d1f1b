/*
 * Looks up the statistics content fragment's pie chart and task list by id in a source view and
 * assigns them to its fields.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class TaskStatisticsContentFragment_ViewBinding implements Unbinder {
    private TaskStatisticsContentFragment target;

    public TaskStatisticsContentFragment_ViewBinding(TaskStatisticsContentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a mismatch fails
        // as soon as binding runs.
        target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskStatisticsContentFragment target = this.target;
        // A second unbind fails here. Otherwise, both fields are nulled so the fragment no longer
        // holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pcTaskStatistics = null;
        target.rvList = null;
    }
}
