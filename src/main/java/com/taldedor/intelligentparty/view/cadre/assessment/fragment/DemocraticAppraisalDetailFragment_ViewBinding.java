/*
 * Connects DemocraticAppraisalDetailFragment to its layout. The constructor looks up the title,
 * date and content texts and the questionnaire and voter lists by id, and stores them in the
 * fragment's fields; each lookup fails if the id is missing or the view has another type. unbind
 * nulls all five fields so the fragment stops holding its views.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocraticAppraisalDetailFragment_ViewBinding implements Unbinder {
    private DemocraticAppraisalDetailFragment target;

    public DemocraticAppraisalDetailFragment_ViewBinding(DemocraticAppraisalDetailFragment target, View source) {
        this.target = target;

        target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'rvQuestionnaire'", RecyclerView.class);
        target.rvEvaluationPeople = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_people, "field 'rvEvaluationPeople'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DemocraticAppraisalDetailFragment target = this.target;
        // Only the first unbind succeeds; a repeat finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppraisalTitle = null;
        target.tvDate = null;
        target.tvContent = null;
        target.rvQuestionnaire = null;
        target.rvEvaluationPeople = null;
    }
}
