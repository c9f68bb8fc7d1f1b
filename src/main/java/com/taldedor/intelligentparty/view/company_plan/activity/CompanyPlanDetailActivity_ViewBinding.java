/*
 * Binds views from a layout into the fields of CompanyPlanDetailActivity and connects its click
 * handlers. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. Six clickable views send their clicks to the activity's onViewClicked through
 * debouncing listeners. Their View references are kept here so that unbind can later remove those
 * listeners. unbind clears the activity's fields and listeners and may run only once after the
 * constructor has finished.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CompanyPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared and makes a
   * second unbind throw.
   */
  private CompanyPlanDetailActivity target;

  /**
   * The listener-carrying views are held here only so unbind can detach their click listeners.
   */
  private View tvCommitView;

  private View tvSuperviseView;

  private View tvReplayView;

  private View tvStartActivityView;

  private View tvCopyView;

  private View backView;

  public CompanyPlanDetailActivity_ViewBinding(CompanyPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string is
    // used in that error. The same view fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it in one step, and fails if the view is missing or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'tvSupervise' and method 'onViewClicked'");
    target.tvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'tvSupervise'", TextView.class);
    tvSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    tvReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_activity, "field 'tvStartActivity' and method 'onViewClicked'");
    target.tvStartActivity = Utils.castView(view, R.id.tv_start_activity, "field 'tvStartActivity'", TextView.class);
    tvStartActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is bound only as a field. It gets no click listener, so unbind needs no extra
    // reference for it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back view has no field on the activity and only its click is bound, so backView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field. A second call then finds null and
    // throws, instead of clearing twice.
    CompanyPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout being torn down.
    target.tvCommit = null;
    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvSupervise = null;
    target.tvReplay = null;
    target.tvStartActivity = null;
    target.tvCopy = null;
    target.webView = null;

    // Each of these view fields is set by the constructor. unbind assumes the constructor
    // completed, and each listener is removed before its reference is dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSuperviseView.setOnClickListener(null);
    tvSuperviseView = null;
    tvReplayView.setOnClickListener(null);
    tvReplayView = null;
    tvStartActivityView.setOnClickListener(null);
    tvStartActivityView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
