/*
 * Binds DivisionFragment's pie chart and task list into its fields and clears them on unbind. No
 * click listeners are set here; chart selection is handled by the fragment itself. A missing or
 * mistyped id throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class DivisionFragment_ViewBinding implements Unbinder {
    private DivisionFragment target;

    public DivisionFragment_ViewBinding(DivisionFragment target, View source) {
        this.target = target;

        target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DivisionFragment target = this.target;
        // target is cleared before the fields are nulled, so any repeated call stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pcTaskStatistics = null;
        target.rvList = null;
    }
}
