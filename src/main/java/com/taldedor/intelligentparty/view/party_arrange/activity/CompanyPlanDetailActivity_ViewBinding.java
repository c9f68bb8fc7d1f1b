/*
 * Wires CompanyPlanDetailActivity's fifteen view fields from a source view and sends clicks on six
 * views (commit, supervise, replay, start activity, copy, back) to the activity's single
 * onViewClicked, matching the ids listed in its @OnClick. The constructor uses ButterKnife's
 * required-lookup helpers, so a missing id or a wrong view type throws at bind time instead of
 * leaving a null field. unbind reverses everything: it clears the target, nulls each field,
 * detaches each stored listener, and throws if called again.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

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
   * Cleared on the first unbind, and that null value is what the second call checks.
   */
  private CompanyPlanDetailActivity target;

  /**
   * Kept so unbind can remove the listeners, including the one on back, which has no field on the
   * activity.
   */
  private View commitView;

  private View replayView;

  private View startActivityView;

  private View superviseView;

  private View copyView;

  private View backView;

  public CompanyPlanDetailActivity_ViewBinding(final CompanyPlanDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    // Found as a plain View first so one lookup serves both the field cast and the listener kept
    // for removal.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores further clicks from any bound view until the main thread
    // re-enables it, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    superviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_activity, "field 'tvStartActivity' and method 'onViewClicked'");
    target.tvStartActivity = Utils.castView(view, R.id.tv_start_activity, "field 'tvStartActivity'", TextView.class);
    startActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView needs no listener, only the field that fillData uses.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The description mentions only the method, because back is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPlanDetailActivity target = this.target;
    // Calling unbind twice throws here rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing listeners drops the anonymous classes that reference the activity, so the views no
    // longer hold it.
    commitView.setOnClickListener(null);
    commitView = null;
    superviseView.setOnClickListener(null);
    superviseView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    startActivityView.setOnClickListener(null);
    startActivityView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
