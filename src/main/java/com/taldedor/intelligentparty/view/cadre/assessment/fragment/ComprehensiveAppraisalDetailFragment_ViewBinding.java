/*
 * Connects ComprehensiveAppraisalDetailFragment's six view fields to views in the inflated layout
 * through ButterKnife, and clears them again on unbind. The constructor looks each view up by id
 * and expected type, and findRequiredViewAsType throws if a view is absent or has another type.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalDetailFragment_ViewBinding implements Unbinder {
    private ComprehensiveAppraisalDetailFragment target;

    public ComprehensiveAppraisalDetailFragment_ViewBinding(ComprehensiveAppraisalDetailFragment target, View source) {
        this.target = target;

        target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.rvAssessmentList = Utils.findRequiredViewAsType(source, R.id.rv_assessment_list, "field 'rvAssessmentList'", RecyclerView.class);
        target.rvEvaluationPeople = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_people, "field 'rvEvaluationPeople'", RecyclerView.class);
        target.rvParticipationPeople = Utils.findRequiredViewAsType(source, R.id.rv_participation_people, "field 'rvParticipationPeople'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ComprehensiveAppraisalDetailFragment target = this.target;
        // unbind may run only once; target is set to null first, so a second call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.tvAppraisalTitle = null;
        target.tvDate = null;
        target.wvContent = null;
        target.rvAssessmentList = null;
        target.rvEvaluationPeople = null;
        target.rvParticipationPeople = null;
    }
}
