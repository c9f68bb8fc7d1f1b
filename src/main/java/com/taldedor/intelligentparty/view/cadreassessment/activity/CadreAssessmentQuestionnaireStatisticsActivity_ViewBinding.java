/*
 * Connects the questionnaire statistics screen to its layout. The constructor finds the list,
 * title, no-data text and refresh layout by id and stores them in the activity's fields. It also
 * sends taps on the back button to the activity's close method. unbind reverses this by clearing
 * those fields and the click listener, and it may run only once for each binding.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentQuestionnaireStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared so that a second unbind throws.
     */
    private CadreAssessmentQuestionnaireStatisticsActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View viewIvBack;

    public CadreAssessmentQuestionnaireStatisticsActivity_ViewBinding(final CadreAssessmentQuestionnaireStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the layout lacks the id or
        // the view is of another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewIvBack = view;
        // A debouncing listener ignores further taps that come before the current one has been
        // handled, so a quick double tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentQuestionnaireStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvTitle = null;
        target.tvNoData = null;
        target.smartRefreshLayout = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
