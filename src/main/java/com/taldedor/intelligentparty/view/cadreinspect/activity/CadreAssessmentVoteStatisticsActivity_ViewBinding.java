/*
 * Connects CadreAssessmentVoteStatisticsActivity to its layout by assigning eight required views,
 * found by id, to the activity's fields. Debounced clicks on the back icon are routed to close().
 * The back view is the only one given a listener, so it alone is kept here for unbind. unbind
 * nulls the activity's fields and removes that listener, and it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class CadreAssessmentVoteStatisticsActivity_ViewBinding implements Unbinder {
    private CadreAssessmentVoteStatisticsActivity target;
    private View viewBack;

    public CadreAssessmentVoteStatisticsActivity_ViewBinding(final CadreAssessmentVoteStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.pcParticipation = Utils.findRequiredViewAsType(source, R.id.pc_participation, "field 'pcParticipation'", PieChart.class);
        target.bcResult = Utils.findRequiredViewAsType(source, R.id.bc_result, "field 'bcResult'", BarChart.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        target.llPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'llPeopleLayout'", LinearLayout.class);
        // The back icon has no field on the activity; it is looked up only to receive the click
        // listener, and a missing id throws here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentVoteStatisticsActivity target = this.target;
        // target is null only after unbind has already run, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvDeadline = null;
        target.rvList = null;
        target.pcParticipation = null;
        target.bcResult = null;
        target.rvPeopleList = null;
        target.llPeopleLayout = null;

        // Uses this object's own reference, because the activity has no field for the back view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
