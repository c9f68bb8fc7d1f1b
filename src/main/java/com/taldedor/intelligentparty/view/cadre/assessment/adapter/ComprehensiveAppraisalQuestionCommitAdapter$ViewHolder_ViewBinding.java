/*
 * Binds the title text and the nested problem list of
 * ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder by id, and clears both on unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws because
 * target is already null.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalQuestionCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder target;

  public ComprehensiveAppraisalQuestionCommitAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The nested list is typed as RecyclerView, so the outer adapter can set its layout manager
    // and adapter directly.
    target.rvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'rvQuestionnaire'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvQuestionnaire = null;
  }
}
