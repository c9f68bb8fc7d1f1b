/*
 * Binds the statistics activity's title, pie chart and name text from the given root view and
 * sends iv_back clicks to onViewClicked through a debouncing listener. unbind clears the fields
 * and that listener, and a second call throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class DemocraticAppraisalVoteStatisticsActivity_ViewBinding implements Unbinder {
    private DemocraticAppraisalVoteStatisticsActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View backView;

    public DemocraticAppraisalVoteStatisticsActivity_ViewBinding(final DemocraticAppraisalVoteStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.pcStatistics = Utils.findRequiredViewAsType(source, R.id.pc_statistics, "field 'pcStatistics'", PieChart.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, because that handler does not take the
                // clicked view.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DemocraticAppraisalVoteStatisticsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pcStatistics = null;
        target.tvName = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
