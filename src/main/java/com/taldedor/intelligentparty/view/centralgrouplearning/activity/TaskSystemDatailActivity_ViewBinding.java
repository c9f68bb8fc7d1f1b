/*
 * Connects TaskSystemDatailActivity's annotated fields to views in a given root and routes the
 * back button to onViewClicked. The constructor looks up each id and assigns it to the matching
 * field. unbind reverses this: it nulls every field, detaches the back button listener, and may
 * run only once per binding.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskSystemDatailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as used up.
   */
  private TaskSystemDatailActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View backView;

  public TaskSystemDatailActivity_ViewBinding(final TaskSystemDatailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or has the wrong view type. The quoted
    // field name is used in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskCreator = Utils.findRequiredViewAsType(source, R.id.tv_task_creator, "field 'tvTaskCreator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvTotalDeadline = Utils.findRequiredViewAsType(source, R.id.tv_total_deadline, "field 'tvTotalDeadline'", TextView.class);
    target.sbTotalProgress = Utils.findRequiredViewAsType(source, R.id.sb_total_progress, "field 'sbTotalProgress'", SeekBar.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'tvTotalProgress'", TextView.class);
    target.rvChildProgress = Utils.findRequiredViewAsType(source, R.id.rv_child_progress, "field 'rvChildProgress'", RecyclerView.class);
    target.llChildProgress = Utils.findRequiredViewAsType(source, R.id.ll_child_progress, "field 'llChildProgress'", LinearLayout.class);
    target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
    target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
    target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
    // The back button is looked up only to attach a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which then
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSystemDatailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTaskTitle = null;
    target.tvTaskCreator = null;
    target.tvTime = null;
    target.wvContent = null;
    target.ivHeader = null;
    target.tvLeaderName = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.tvUrgencyStatus = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvTotalDeadline = null;
    target.sbTotalProgress = null;
    target.tvTotalProgress = null;
    target.rvChildProgress = null;
    target.llChildProgress = null;
    target.flNormal = null;
    target.flUrgency = null;
    target.flVeryUrgency = null;

    // Removing the listener stops later taps from calling into the unbound activity through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
