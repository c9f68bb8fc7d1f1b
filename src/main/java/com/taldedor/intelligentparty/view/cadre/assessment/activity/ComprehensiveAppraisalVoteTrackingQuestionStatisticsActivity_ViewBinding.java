/*
 * Connects the tracking-statistics screen's layout to its activity. It binds the title, list and
 * no-data label by id and wires the back image to onViewClicked through a debouncing listener.
 * unbind clears the fields and removes that listener, and it throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity_ViewBinding implements Unbinder {
    private ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity target;

    /**
     * Kept only so that unbind can detach the back listener.
     */
    private View backView;

    public ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity_ViewBinding(final ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The description string is used only in the failure message if iv_back is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity target = this.target;
        // Clearing target on the first unbind is what makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.tvNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
