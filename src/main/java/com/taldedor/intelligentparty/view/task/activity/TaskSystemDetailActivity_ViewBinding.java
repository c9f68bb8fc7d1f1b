/*
 * Connects TaskSystemDetailActivity's view fields to the views in a source hierarchy and wires the
 * back button. The constructor looks up each field's view by id and casts it to the field's type,
 * then gives iv_back a debounced click listener that calls target.onViewClicked. unbind undoes
 * this: it nulls every field and removes the listener, and after that the binding cannot be used
 * again.
 */
package com.taldedor.intelligentparty.view.task.activity;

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

public class TaskSystemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private TaskSystemDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  public TaskSystemDetailActivity_ViewBinding(final TaskSystemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an IllegalStateException naming the field description if the id is
    // missing from source or the view has a different type.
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
    // iv_back is the only clickable view bound here; the debouncing listener ignores clicks that
    // arrive while an earlier click is still being dispatched.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSystemDetailActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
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

    // Removing the listener drops the anonymous class that captured the activity, so the back view
    // no longer holds a reference to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
