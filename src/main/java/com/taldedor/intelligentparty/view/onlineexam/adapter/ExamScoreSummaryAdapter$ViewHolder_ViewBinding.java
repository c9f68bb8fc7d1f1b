/*
 * Copies seven view references from an inflated summary row into
 * ExamScoreSummaryAdapter.ViewHolder, entered through ButterKnife.bind. Each lookup throws when
 * its id is missing or the view has another type. unbind nulls target before clearing the fields,
 * so a second call throws.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamScoreSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamScoreSummaryAdapter.ViewHolder target;

  public ExamScoreSummaryAdapter$ViewHolder_ViewBinding(ExamScoreSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'tvMinScore'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    // llLayout is the view the adapter uses as the click target for the whole row.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamScoreSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPeopleNum = null;
    target.tvTime = null;
    target.tvMaxScore = null;
    target.tvMinScore = null;
    target.tvAverageScore = null;
    target.llLayout = null;
  }
}
