/*
 * Implements ButterKnife's Unbinder for the people-statistics row holder. The constructor looks up
 * four TextViews by id in the row view and stores them in the holder's fields, and unbind() nulls
 * them so the holder no longer references the views. The constructor must run before unbind, and
 * unbind may run only once per instance.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter.ViewHolder target;

  @UiThread
  public ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view is not a TextView, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvNotVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_not_vote_num, "field 'tvNotVoteNum'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVoteNum = null;
    target.tvNotVoteNum = null;
    target.tvStatistics = null;
  }
}
