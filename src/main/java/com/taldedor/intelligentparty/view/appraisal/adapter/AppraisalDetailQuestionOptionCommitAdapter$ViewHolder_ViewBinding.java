/*
 * Finds the option row's four child views by id and stores them on the holder, then sets them to
 * null on unbind. A missing id, or a view of the wrong type, fails in the constructor. A second
 * unbind throws, because the first one clears the target reference before releasing the views.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalDetailQuestionOptionCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraisalDetailQuestionOptionCommitAdapter.ViewHolder target;

  public AppraisalDetailQuestionOptionCommitAdapter$ViewHolder_ViewBinding(
      AppraisalDetailQuestionOptionCommitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraisalDetailQuestionOptionCommitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind sees null even though the fields below are
    // still being released.
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
