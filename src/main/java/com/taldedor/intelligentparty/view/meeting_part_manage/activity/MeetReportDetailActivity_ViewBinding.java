/*
 * Binds the report-detail screen's views into MeetReportDetailActivity with ButterKnife and routes
 * six clickable views to that activity's onViewClicked(View). The constructor looks up each id in
 * the source view, assigns the activity's fields and attaches click listeners. It also keeps its
 * own reference to each clickable view, so unbind can detach their listeners later. unbind must be
 * called at most once; it clears the activity's fields, then the listeners.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class MeetReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MeetReportDetailActivity target;

  /**
   * The activity has no field for the back button, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewIvBack;

  /**
   * These view references are kept separately from the activity's fields so unbind can still
   * remove listeners after it has nulled those fields.
   */
  private View viewTvStartActivity;

  private View viewTvCopy;

  private View viewTvSupervise;

  private View viewTvReplay;

  private View viewTvCommit;

  /**
   * Every lookup is required: a missing id or a view of another type throws, so a layout change
   * that drops one of these ids fails here when the screen is built.
   */
  public MeetReportDetailActivity_ViewBinding(final MeetReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_activity, "field 'tvStartActivity' and method 'onViewClicked'");
    target.tvStartActivity = Utils.castView(view, R.id.tv_start_activity, "field 'tvStartActivity'", TextView.class);
    viewTvStartActivity = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so one handler can tell the six buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    viewTvReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'tvSupervise' and method 'onViewClicked'");
    target.tvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'tvSupervise'", TextView.class);
    viewTvSupervise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; no activity field receives the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetReportDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartActivity = null;
    target.tvTitle = null;
    target.tvReplay = null;
    target.tvSupervise = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCommit = null;
    target.rvParticipation = null;
    target.rvFile = null;
    target.tvContent = null;
    target.webView = null;
    target.tvParticipation = null;
    target.tvFile = null;
    target.tvCopy = null;

    // Listeners are removed from the saved views, not through the activity's fields, which are
    // already null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvStartActivity.setOnClickListener(null);
    viewTvStartActivity = null;

    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;

    viewTvSupervise.setOnClickListener(null);
    viewTvSupervise = null;

    viewTvReplay.setOnClickListener(null);
    viewTvReplay = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
