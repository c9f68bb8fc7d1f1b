/*
 * Binds the nine view fields of the people adapter's ViewHolder to views in an inflated ranking
 * row and clears them again on unbind. Each required lookup throws, naming the field, if its id is
 * missing or its view has a different type, so the row layout must contain all nine ids with these
 * classes.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManagePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; null here means the bindings are gone.
   */
  private AppraisalManagePeopleAdapter.ViewHolder target;

  public AppraisalManagePeopleAdapter$ViewHolder_ViewBinding(
      AppraisalManagePeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.tvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'tvMinScore'", TextView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraisalManagePeopleAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no row views after this.
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvAverageScore = null;
    target.tvMinScore = null;
    target.tvMaxScore = null;
    target.tvPeople = null;
  }
}
