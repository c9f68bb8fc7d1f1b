/*
 * Looks up the four row views of the single-choice response holder by id in the given root view
 * and stores them on the holder, then sets them back to null on unbind. Binding happens in the
 * constructor, and unbind may run only once, since it clears the target before the views and a
 * second call throws.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnaireResponseSingleChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireResponseSingleChoiceAdapter.ViewHolder target;

  public QuestionnaireResponseSingleChoiceAdapter$ViewHolder_ViewBinding(QuestionnaireResponseSingleChoiceAdapter.ViewHolder target,
                                                                         View source) {
    this.target = target;

    // Each id must exist in the row with the stated view type; the quoted field name appears only
    // in the error raised when it does not.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireResponseSingleChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above reject a second unbind.
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
