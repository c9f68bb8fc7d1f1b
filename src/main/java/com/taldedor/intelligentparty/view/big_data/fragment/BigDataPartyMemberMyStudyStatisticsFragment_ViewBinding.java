/*
 * Binds each view field of the statistics fragment to the view with its id in the inflated layout,
 * and routes clicks on the year label to the fragment's onClick. The constructor does all lookups
 * at once. unbind later releases every field and the click listener, and it may be called only
 * once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class BigDataPartyMemberMyStudyStatisticsFragment_ViewBinding implements Unbinder {
    private BigDataPartyMemberMyStudyStatisticsFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View tvYearView;

    public BigDataPartyMemberMyStudyStatisticsFragment_ViewBinding(final BigDataPartyMemberMyStudyStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // The year label is both a bound field and a click target, so its description names both;
        // if the id is missing, the lookup fails with this text.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each remaining lookup also checks the view's type against the field's declared class.
        target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
        target.tvStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'tvStudyHour'", TextView.class);
        target.bcColumnPiece = Utils.findRequiredViewAsType(source, R.id.bc_column_piece, "field 'bcColumnPiece'", BarChart.class);
        target.bcColumnScore = Utils.findRequiredViewAsType(source, R.id.bc_column_score, "field 'bcColumnScore'", BarChart.class);
        target.bcConversionRate = Utils.findRequiredViewAsType(source, R.id.bc_column_conversion_rate, "field 'bcConversionRate'", BarChart.class);
        target.rvStudyData = Utils.findRequiredViewAsType(source, R.id.rv_study_data, "field 'rvStudyData'", RecyclerView.class);
        target.tvDayHour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tvDayHour'", TextView.class);
        target.tvWeekHour = Utils.findRequiredViewAsType(source, R.id.tv_week_hour, "field 'tvWeekHour'", TextView.class);
        target.tvMonthHour = Utils.findRequiredViewAsType(source, R.id.tv_month_hour, "field 'tvMonthHour'", TextView.class);
        target.tvQuarterHour = Utils.findRequiredViewAsType(source, R.id.tv_quarter_hour, "field 'tvQuarterHour'", TextView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        BigDataPartyMemberMyStudyStatisticsFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the fragment's references to the old view tree.
        target.tvYear = null;
        target.tvStudyDay = null;
        target.tvStudyHour = null;
        target.bcColumnPiece = null;
        target.bcColumnScore = null;
        target.bcConversionRate = null;
        target.rvStudyData = null;
        target.tvDayHour = null;
        target.tvWeekHour = null;
        target.tvMonthHour = null;
        target.tvQuarterHour = null;
        target.ivNoData = null;
        target.scrollView = null;

        tvYearView.setOnClickListener(null);
        tvYearView = null;
    }
}
