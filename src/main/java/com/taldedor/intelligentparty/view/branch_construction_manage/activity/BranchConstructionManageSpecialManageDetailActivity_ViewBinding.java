/*
 * Connects the detail activity's annotated fields to views in its inflated layout and sends clicks
 * on four views to its onViewClicked. The constructor does all lookups and listener wiring, and
 * unbind reverses them exactly once.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Holds the target plus each clickable view, so unbind can remove the listeners later.
 */
public class BranchConstructionManageSpecialManageDetailActivity_ViewBinding implements Unbinder {
  private BranchConstructionManageSpecialManageDetailActivity target;

  private View viewAddTask;

  private View viewTaskFeedback;

  private View viewCommit;

  /**
   * The back view has no field on the activity, so this reference is the only one kept for it.
   */
  private View viewBack;

  public BranchConstructionManageSpecialManageDetailActivity_ViewBinding(
      final BranchConstructionManageSpecialManageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // layout or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_task, "field 'tvAddTask' and method 'onViewClicked'");
    target.tvAddTask = Utils.castView(view, R.id.tv_add_task, "field 'tvAddTask'", TextView.class);
    viewAddTask = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot start the same child
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_feedback, "field 'tvTaskFeedback' and method 'onViewClicked'");
    target.tvTaskFeedback = Utils.castView(view, R.id.tv_task_feedback, "field 'tvTaskFeedback'", TextView.class);
    viewTaskFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is bound for back, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchConstructionManageSpecialManageDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets null checks in late callbacks detect a screen that has been torn
    // down.
    target.tvTitle = null;
    target.tvReportTitle = null;
    target.tvPublishName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFileNum = null;
    target.rvFileList = null;
    target.tvAddTask = null;
    target.tvTaskFeedback = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewAddTask.setOnClickListener(null);
    viewAddTask = null;
    viewTaskFeedback.setOnClickListener(null);
    viewTaskFeedback = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
