/*
 * Binds the four child views of a single-choice option row onto the fields of
 * ExamAnswerSingleChoiceAdapter.ViewHolder and clears them again. The constructor looks each view
 * up by id and assigns it. unbind nulls the same fields and may run only once: it clears the
 * stored holder first and throws on a later call.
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

public class ExamAnswerSingleChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerSingleChoiceAdapter.ViewHolder holder;

  public ExamAnswerSingleChoiceAdapter$ViewHolder_ViewBinding(ExamAnswerSingleChoiceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with an exception if the id is missing from the row or the view
    // has another class; the quoted field name appears in that message.
    holder.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    holder.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    holder.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamAnswerSingleChoiceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is cleared before its fields so that a second unbind reaches the throw.
    this.holder = null;

    holder.ivNotCheck = null;
    holder.rlChecked = null;
    holder.tvOptionName = null;
    holder.llLayout = null;
  }
}
