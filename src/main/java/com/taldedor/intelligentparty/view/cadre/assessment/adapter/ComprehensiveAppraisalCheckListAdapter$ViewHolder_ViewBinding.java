/*
 * Binds and releases the row views of ComprehensiveAppraisalCheckListAdapter.ViewHolder. The
 * constructor finds seven views in the row by id and stores them in the holder. unbind sets the
 * same fields to null once and refuses any second call. The holder's constructor starts this
 * binding through ButterKnife.bind, so these ids must exist in the check-list row layout.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveAppraisalCheckListAdapter.ViewHolder target;

  public ComprehensiveAppraisalCheckListAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalCheckListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view found has a different
    // class.
    target.ivAppraisalType = Utils.findRequiredViewAsType(source, R.id.iv_appraisal_type, "field 'ivAppraisalType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // viewLine is fetched with findRequiredView, which does no type check, because the field is a
    // plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalCheckListAdapter.ViewHolder target = this.target;
    // target was already cleared by an earlier call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppraisalType = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.tvPeopleName = null;
    target.tvTime = null;
    target.viewLine = null;
  }
}
