/*
 * Attaches the option row views of the option adapter's ViewHolder by resource id and releases
 * them on unbind. The four lookups throw, naming the field, when an id is missing or its view has
 * another type; unbind clears the holder reference first, so a second call throws.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManageAppraisalQuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AppraisalManageAppraisalQuestionOptionAdapter.ViewHolder target;

  public AppraisalManageAppraisalQuestionOptionAdapter$ViewHolder_ViewBinding(
      AppraisalManageAppraisalQuestionOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraisalManageAppraisalQuestionOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder stops referencing the row's views after this.
    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
