/*
 * Fills the six view fields of a StudyRankingAdapter.ViewHolder from an inflated ranking row, and
 * clears them again in unbind. The constructor runs during ButterKnife.bind in the holder's
 * constructor. unbind nulls the stored target before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class StudyRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyRankingAdapter.ViewHolder target;

  public StudyRankingAdapter$ViewHolder_ViewBinding(StudyRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws an exception
    // whose message names the field.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyRankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRank = null;
    target.tvRank = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvScore = null;
  }
}
