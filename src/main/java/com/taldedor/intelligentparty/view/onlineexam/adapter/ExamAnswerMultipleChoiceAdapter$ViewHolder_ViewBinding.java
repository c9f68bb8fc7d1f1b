/*
 * Binds the four child views of an option row onto the fields of
 * ExamAnswerMultipleChoiceAdapter.ViewHolder and clears them again. The constructor looks each
 * view up by id in the row and assigns it. unbind nulls the same fields and works once only: it
 * clears the stored holder first, so a second call throws.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamAnswerMultipleChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerMultipleChoiceAdapter.ViewHolder holder;

  public ExamAnswerMultipleChoiceAdapter$ViewHolder_ViewBinding(ExamAnswerMultipleChoiceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with an exception if the id is absent from the row or the view
    // is not of the given class; the quoted field name goes into that message.
    holder.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    holder.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    holder.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamAnswerMultipleChoiceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so a repeated unbind reaches the throw
    // above.
    this.holder = null;

    holder.ivNotCheck = null;
    holder.rlChecked = null;
    holder.tvOptionName = null;
    holder.llLayout = null;
  }
}
