/*
 * Finds the question-number text of an answer-card cell and assigns it to the holder. unbind nulls
 * it and throws if it is called again after clearing.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamAnswerOptionCardItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerOptionCardItemAdapter.ViewHolder holder;

  public ExamAnswerOptionCardItemAdapter$ViewHolder_ViewBinding(ExamAnswerOptionCardItemAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAnswerOptionCardItemAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder first makes any repeated unbind hit the exception above.
    this.holder = null;

    holder.tvCardNum = null;
  }
}
