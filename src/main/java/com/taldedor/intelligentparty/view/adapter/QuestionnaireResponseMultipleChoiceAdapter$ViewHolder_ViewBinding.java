/*
 * Looks up the four row views of the multiple-choice response holder by id inside the given root
 * view and stores them on the holder, then sets those fields back to null on unbind. The
 * constructor does all the binding, and unbind works only once: it clears the target first, so a
 * second call finds nothing and throws.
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

public class QuestionnaireResponseMultipleChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireResponseMultipleChoiceAdapter.ViewHolder target;

  public QuestionnaireResponseMultipleChoiceAdapter$ViewHolder_ViewBinding(QuestionnaireResponseMultipleChoiceAdapter.ViewHolder target,
                                                                           View source) {
    this.target = target;

    // Each lookup must find a view with that id of the stated type; the quoted field name only
    // feeds the error message raised when it does not.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireResponseMultipleChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the views is what lets the check above reject a repeated
    // unbind.
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
