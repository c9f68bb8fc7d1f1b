/*
 * Finds the status icon, title, score, rank, divider and row layout of one statistics row by their
 * resource ids and assigns them to the holder. Every view except the divider is checked against
 * its widget type. unbind sets the same six fields to null and drops the holder reference.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; null means the bindings have been released.
   */
  private AppraiseDiscussionStatisticsAdapter.ViewHolder target;

  @UiThread
  public AppraiseDiscussionStatisticsAdapter$ViewHolder_ViewBinding(AppraiseDiscussionStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseDiscussionStatisticsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvRank = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
