/*
 * Binds AppraisalResultFragment's four view fields to the views with the matching ids under the
 * given root. There are no click handlers, so unbind() only clears those fields.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalResultFragment_ViewBinding implements Unbinder {
  private AppraisalResultFragment target;

  public AppraisalResultFragment_ViewBinding(AppraisalResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is of another class.
    target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
    target.tvAppraisalType = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_type, "field 'tvAppraisalType'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraisalResultFragment target = this.target;
    // Calling unbind() twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppraisalTitle = null;
    target.tvAppraisalType = null;
    target.tvDeadline = null;
    target.rvList = null;
  }
}
