/*
 * Binds the fourteen views of one CadreAssessmentListAdapter row to the holder's fields, and later
 * clears them. The constructor finds each view by id in the row's root view and assigns it to the
 * holder. unbind nulls the same fields, and each binding object allows it only once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is set in the constructor, and unbind resets it to
   * null, which marks the binding as cleared.
   */
  private CadreAssessmentListAdapter.ViewHolder target;

  public CadreAssessmentListAdapter$ViewHolder_ViewBinding(CadreAssessmentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the stated class.
    // ButterKnife's Utils throws an exception naming the field when the view is missing, so a
    // layout that lacks any of these ids fails when the holder is created.
    target.ivPublishStatus = Utils.findRequiredViewAsType(source, R.id.iv_publish_status, "field 'ivPublishStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.llCorrect = Utils.findRequiredViewAsType(source, R.id.ll_correct, "field 'llCorrect'", LinearLayout.class);
    target.tvAssessmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_assessment_status, "field 'tvAssessmentStatus'", TextView.class);
    target.tvAssessmentType = Utils.findRequiredViewAsType(source, R.id.tv_assessment_type, "field 'tvAssessmentType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentListAdapter.ViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding counts as cleared from
    // this first call on.
    this.target = null;

    target.ivPublishStatus = null;
    target.tvTitle = null;
    target.tvPublish = null;
    target.llPublish = null;
    target.tvCorrect = null;
    target.llCorrect = null;
    target.tvAssessmentStatus = null;
    target.tvAssessmentType = null;
    target.tvTime = null;
    target.llLayout = null;
    target.llReport = null;
    target.tvReport = null;
    target.llEnd = null;
    target.tvEnd = null;
  }
}
