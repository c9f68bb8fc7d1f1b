/*
 * Binds the six views of one ComprehensiveAppraisalAssessmentPeopleListAdapter row to the holder's
 * fields, and later nulls them. The constructor finds each view by id in the row's root view.
 * unbind clears the fields and allows only one call per binding.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalAssessmentPeopleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the fields have already been
   * cleared.
   */
  private ComprehensiveAppraisalAssessmentPeopleListAdapter.ViewHolder target;

  public ComprehensiveAppraisalAssessmentPeopleListAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalAssessmentPeopleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception naming the field, so the row
    // layout must contain all six ids.
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAssessmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_assessment_status, "field 'tvAssessmentStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalAssessmentPeopleListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeIcon = null;
    target.tvTitle = null;
    target.tvAssessmentStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
