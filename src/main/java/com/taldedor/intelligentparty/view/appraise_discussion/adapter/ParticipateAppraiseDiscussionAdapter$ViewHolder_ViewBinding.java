/*
 * Wires the list row holder's view fields to the row layout and releases them again. The
 * constructor looks up each required child of the row view by id and stores it on the holder;
 * unbind nulls every field and can run only once per binding.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ParticipateAppraiseDiscussionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParticipateAppraiseDiscussionAdapter.ViewHolder target;

  public ParticipateAppraiseDiscussionAdapter$ViewHolder_ViewBinding(
      ParticipateAppraiseDiscussionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout edit that
    // drops one of these ids fails as soon as a row is created.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ParticipateAppraiseDiscussionAdapter.ViewHolder target = this.target;
    // The first call nulls target below, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.tvCompleteNum = null;
    target.tvTime = null;
    target.viewLine = null;
  }
}
