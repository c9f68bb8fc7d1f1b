/*
 * Assigns the section title and nested question list of an answer-card row to its ViewHolder.
 * unbind nulls both fields and throws if it is called again after the first clear.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamAnswerOptionCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerOptionCardAdapter.ViewHolder holder;

  public ExamAnswerOptionCardAdapter$ViewHolder_ViewBinding(ExamAnswerOptionCardAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rvList must be a RecyclerView; ExamAnswerOptionCardAdapter sets its layout manager and
    // adapter.
    holder.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamAnswerOptionCardAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.rvList = null;
  }
}
