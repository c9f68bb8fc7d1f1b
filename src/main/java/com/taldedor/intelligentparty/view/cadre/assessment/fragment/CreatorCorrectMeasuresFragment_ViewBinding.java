/*
 * Connects CreatorCorrectMeasuresFragment to its layout: the constructor looks up the deadline
 * text, the user list and the progress pie chart by id and stores them in the fragment's fields;
 * unbind clears them so the fragment no longer holds its views.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class CreatorCorrectMeasuresFragment_ViewBinding implements Unbinder {
    private CreatorCorrectMeasuresFragment target;

    public CreatorCorrectMeasuresFragment_ViewBinding(CreatorCorrectMeasuresFragment target, View source) {
        this.target = target;

        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.pcProgressStatistics = Utils.findRequiredViewAsType(source, R.id.pc_progress_statistics, "field 'pcProgressStatistics'", PieChart.class);
    }

    @Override
    public void unbind() {
        CreatorCorrectMeasuresFragment target = this.target;
        // Calling unbind a second time throws, since target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeadline = null;
        target.rvList = null;
        target.pcProgressStatistics = null;
    }
}
