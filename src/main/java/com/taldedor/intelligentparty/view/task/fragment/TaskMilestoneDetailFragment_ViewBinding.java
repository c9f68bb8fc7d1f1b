/*
 * Binds the views of TaskMilestoneDetailFragment from an inflated layout and routes clicks on its
 * delete and update labels to the fragment's onClick. The constructor looks up each required view
 * by id, stores it in the fragment's field, and keeps the two clickable views so unbind can detach
 * their listeners. unbind may run only once: it clears every field the constructor set, drops the
 * target, and removes both click listeners.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskMilestoneDetailFragment_ViewBinding implements Unbinder {
  private TaskMilestoneDetailFragment target;

  /**
   * Kept apart from target.tvDeleteMilestone because unbind nulls the fragment's fields before it
   * detaches the listeners.
   */
  private View deleteMilestoneView;

  private View updateMilestoneView;

  public TaskMilestoneDetailFragment_ViewBinding(final TaskMilestoneDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.tvMilestoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_milestone_title, "field 'tvMilestoneTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_milestone, "field 'tvDeleteMilestone' and method 'onClick'");
    target.tvDeleteMilestone = Utils.castView(view, R.id.tv_delete_milestone, "field 'tvDeleteMilestone'", TextView.class);
    deleteMilestoneView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just passed on,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_milestone, "field 'tvUpdateMilestone' and method 'onClick'");
    target.tvUpdateMilestone = Utils.castView(view, R.id.tv_update_milestone, "field 'tvUpdateMilestone'", TextView.class);
    updateMilestoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskMilestoneDetailFragment target = this.target;
    // target serves as the bound flag, so a second unbind throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMilestoneTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvDeleteMilestone = null;
    target.tvUpdateMilestone = null;

    deleteMilestoneView.setOnClickListener(null);
    deleteMilestoneView = null;
    updateMilestoneView.setOnClickListener(null);
    updateMilestoneView = null;
  }
}
