/*
 * Fills an option row's ViewHolder from its inflated view and clears it again. The constructor
 * resolves the option name, the unchecked icon, the checked layout and the clickable row container
 * by id and type, then unbind nulls all four fields.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentDemocraticAppraisalQuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreAssessmentDemocraticAppraisalQuestionOptionAdapter.ViewHolder target;

  public CadreAssessmentDemocraticAppraisalQuestionOptionAdapter$ViewHolder_ViewBinding(CadreAssessmentDemocraticAppraisalQuestionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    // The field keeps its spelling rlChedked while the id it reads is rl_checked; both sides must
    // change together if either is renamed.
    target.rlChedked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChedked'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentDemocraticAppraisalQuestionOptionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.ivNotCheck = null;
    target.rlChedked = null;
    target.llLayout = null;
  }
}
