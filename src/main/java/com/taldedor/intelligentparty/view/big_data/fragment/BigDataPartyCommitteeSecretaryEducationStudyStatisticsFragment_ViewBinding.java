/*
 * Binds the views of the education-study statistics fragment's layout into that fragment's fields,
 * and later releases them. The constructor looks up each view by id under the given root, checks
 * its type and stores it in the target. It also routes clicks on the year label to the fragment's
 * onClick. unbind must run once, after the constructor; it clears the same fields and detaches the
 * click listener so the view no longer keeps the fragment reachable.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the year view.
     */
    private View yearView;

    /**
     * Each lookup below throws when the id is missing from source or the view has another class,
     * and the quoted description names the field in the message. A layout that drops one of these
     * ids therefore fails here rather than later with a null field.
     */
    public BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment_ViewBinding(final BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment target,
                                                                                      View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
        // Looked up untyped first because the same view is both the tvYear field and the click
        // source remembered in yearView.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        yearView = view;
        // The debouncing listener ignores clicks arriving in the same frame as one already
        // accepted, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the fragment's onClick can tell which view was
                // tapped.
                target.onClick(p0);
            }
        });
        target.tvStudyDataNum = Utils.findRequiredViewAsType(source, R.id.tv_study_data_num, "field 'tvStudyDataNum'", TextView.class);
        target.tvExperienceNum = Utils.findRequiredViewAsType(source, R.id.tv_experience_num, "field 'tvExperienceNum'", TextView.class);
        target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
        target.lcAverageScore = Utils.findRequiredViewAsType(source, R.id.lc_average_score, "field 'lcAverageScore'", LineChart.class);
        target.tvPartyClassAttentionPeople = Utils.findRequiredViewAsType(source, R.id.tv_party_class_attention_people, "field 'tvPartyClassAttentionPeople'", TextView.class);
        target.tvPartyClassCount = Utils.findRequiredViewAsType(source, R.id.tv_party_class_count, "field 'tvPartyClassCount'", TextView.class);
        target.tvPartyClassAttentionRate = Utils.findRequiredViewAsType(source, R.id.tv_party_class_attention_rate, "field 'tvPartyClassAttentionRate'", TextView.class);
        target.lcPartyClassAttention = Utils.findRequiredViewAsType(source, R.id.lc_party_class_attention, "field 'lcPartyClassAttention'", LineChart.class);
        target.bcAverageDurationStatistics = Utils.findRequiredViewAsType(source, R.id.bc_average_duration_statistics, "field 'bcAverageDurationStatistics'", BarChart.class);
        target.bcAverageScoreStatistics = Utils.findRequiredViewAsType(source, R.id.bc_average_score_statistics, "field 'bcAverageScoreStatistics'", BarChart.class);
        target.bcColumnPeopleNum = Utils.findRequiredViewAsType(source, R.id.bc_column_people_num, "field 'bcColumnPeopleNum'", BarChart.class);
        target.bcPartyCommitteePartyClassAttention = Utils.findRequiredViewAsType(source, R.id.bc_party_committee_party_class_attention, "field 'bcPartyCommitteePartyClassAttention'", BarChart.class);
        target.lcPartyCommitteePartyClassAttentionRate = Utils.findRequiredViewAsType(source, R.id.lc_party_committee_party_class_attention_rate, "field 'lcPartyCommitteePartyClassAttentionRate'", LineChart.class);
    }

    @Override
    public void unbind() {
        // Read into a local before clearing, so the fields below can still be nulled after
        // this.target is gone.
        BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment target = this.target;
        // A second call fails fast, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.tvYear = null;
        target.tvStudyDataNum = null;
        target.tvExperienceNum = null;
        target.tvAverageScore = null;
        target.lcAverageScore = null;
        target.tvPartyClassAttentionPeople = null;
        target.tvPartyClassCount = null;
        target.tvPartyClassAttentionRate = null;
        target.lcPartyClassAttention = null;
        target.bcAverageDurationStatistics = null;
        target.bcAverageScoreStatistics = null;
        target.bcColumnPeopleNum = null;
        target.bcPartyCommitteePartyClassAttention = null;
        target.lcPartyCommitteePartyClassAttentionRate = null;

        // The anonymous listener captures target, so it must be removed; left in place, the year
        // view would keep the fragment alive.
        yearView.setOnClickListener(null);
        yearView = null;
    }
}
