/*
 * Binds the four views of one answer row onto a QuestionnaireResponseAdapter.ViewHolder by
 * resource id and clears them on unbind. A second unbind throws.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnaireResponseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireResponseAdapter.ViewHolder holder;

  public QuestionnaireResponseAdapter$ViewHolder_ViewBinding(QuestionnaireResponseAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    holder.tvShortAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_content, "field 'tvShortAnswerContent'", TextView.class);
    // The divider is bound as a plain View with findRequiredView, so only its presence is checked,
    // not its type.
    holder.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
  }

  @Override
  public void unbind() {
    QuestionnaireResponseAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes a repeated unbind fail at the null check.
    this.holder = null;

    holder.tvName = null;
    holder.rvList = null;
    holder.tvShortAnswerContent = null;
    holder.line = null;
  }
}
