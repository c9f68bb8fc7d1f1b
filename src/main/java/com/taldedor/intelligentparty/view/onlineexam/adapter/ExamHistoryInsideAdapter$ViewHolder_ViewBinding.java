/*
 * Assigns the title, nested option list and answer line of an exam history row to its ViewHolder.
 * unbind nulls all three fields and throws if called a second time, because the first call clears
 * the stored holder.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamHistoryInsideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamHistoryInsideAdapter.ViewHolder holder;

  public ExamHistoryInsideAdapter$ViewHolder_ViewBinding(ExamHistoryInsideAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // Each lookup fails with an exception naming the field if the view is missing or of another
    // type.
    holder.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamHistoryInsideAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.rvOption = null;
    holder.tvRightAnswer = null;
  }
}
