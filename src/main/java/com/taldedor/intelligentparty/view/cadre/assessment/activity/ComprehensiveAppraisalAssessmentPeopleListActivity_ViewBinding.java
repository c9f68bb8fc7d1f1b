/*
 * Connects the assessment list screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the matching field. It also wires the back image to
 * onViewClicked through a debouncing listener. unbind undoes both steps. A missing id or a wrong
 * view type makes the lookups fail at bind time, not later.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalAssessmentPeopleListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind is rejected by checking this field.
     */
    private ComprehensiveAppraisalAssessmentPeopleListActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View backView;

    public ComprehensiveAppraisalAssessmentPeopleListActivity_ViewBinding(final ComprehensiveAppraisalAssessmentPeopleListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.rvAssessmentList = Utils.findRequiredViewAsType(source, R.id.rv_assessment_list, "field 'rvAssessmentList'", RecyclerView.class);
        // The description string is used only in the failure message if iv_back is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ComprehensiveAppraisalAssessmentPeopleListActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAppraisalTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.wvContent = null;
        target.rvAssessmentList = null;

        // Removing the listener drops its reference to the activity; the view field is then
        // cleared too.
        backView.setOnClickListener(null);
        backView = null;
    }
}
