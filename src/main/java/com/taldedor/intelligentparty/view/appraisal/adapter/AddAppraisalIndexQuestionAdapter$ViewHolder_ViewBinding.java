/*
 * Connects a view holder of AddAppraisalIndexQuestionAdapter to its row layout. It looks up eight
 * required child views by id and stores them in the holder's fields. unbind nulls the same fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddAppraisalIndexQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAppraisalIndexQuestionAdapter.ViewHolder target;

  public AddAppraisalIndexQuestionAdapter$ViewHolder_ViewBinding(
      AddAppraisalIndexQuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name is used in that failure message.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.llMoveUp = Utils.findRequiredViewAsType(source, R.id.ll_move_up, "field 'llMoveUp'", LinearLayout.class);
    target.llMoveDown = Utils.findRequiredViewAsType(source, R.id.ll_move_down, "field 'llMoveDown'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMoveUp = Utils.findRequiredViewAsType(source, R.id.tv_move_up, "field 'tvMoveUp'", TextView.class);
    target.tvMoveDown = Utils.findRequiredViewAsType(source, R.id.tv_move_down, "field 'tvMoveDown'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAppraisalIndexQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the already-cleared check
    // above.
    this.target = null;

    target.tvQuestionTitle = null;
    target.rvOptionList = null;
    target.llMoveUp = null;
    target.llMoveDown = null;
    target.llDelete = null;
    target.tvScore = null;
    target.tvMoveUp = null;
    target.tvMoveDown = null;
  }
}
