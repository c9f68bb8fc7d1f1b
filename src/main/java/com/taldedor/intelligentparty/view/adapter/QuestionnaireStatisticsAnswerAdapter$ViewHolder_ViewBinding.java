/*
 * Finds the answer text and time views of a brief-answer row and stores them on the holder, then
 * nulls them on unbind, which may run only once before it throws.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnaireStatisticsAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireStatisticsAnswerAdapter.ViewHolder target;

  public QuestionnaireStatisticsAnswerAdapter$ViewHolder_ViewBinding(QuestionnaireStatisticsAnswerAdapter.ViewHolder target,
                                                                     View source) {
    this.target = target;

    // Both ids must exist with TextView type, or binding fails naming the field.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireStatisticsAnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvAnswer = null;
    target.tvTime = null;
  }
}
