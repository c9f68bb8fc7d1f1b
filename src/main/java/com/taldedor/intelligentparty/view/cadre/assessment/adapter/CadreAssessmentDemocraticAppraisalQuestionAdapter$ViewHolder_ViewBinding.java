/*
 * Fills a question row's ViewHolder from its inflated view and empties it again. The constructor
 * looks up the title text and the nested option list by resource id and expected type, and unbind
 * sets both fields back to null.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentDemocraticAppraisalQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreAssessmentDemocraticAppraisalQuestionAdapter.ViewHolder target;

  public CadreAssessmentDemocraticAppraisalQuestionAdapter$ViewHolder_ViewBinding(CadreAssessmentDemocraticAppraisalQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentDemocraticAppraisalQuestionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOptionList = null;
  }
}
