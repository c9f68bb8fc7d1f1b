/*
 * Binds the two views of ComprehensiveAppraisalProblemCommitAdapter.ViewHolder, the title text and
 * the score input, by id, and clears them on unbind. Both lookups throw if the id is missing or
 * the view has another class, and a second call to unbind throws as well.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalProblemCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveAppraisalProblemCommitAdapter.ViewHolder target;

  public ComprehensiveAppraisalProblemCommitAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalProblemCommitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalProblemCommitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    target.tvTitle = null;
    target.etScore = null;
  }
}
