/*
 * Connects DemocracyLiveDetailActivity to its layout. The constructor looks up each required view
 * in source by id, casts it to the field's type and stores it in the activity. For the seven
 * clickable views it also keeps a reference here and installs a listener that forwards to
 * onViewClicked. unbind reverses this: it clears the activity's view fields and removes the
 * listeners, so the activity stops holding the layout. The description strings are used only in
 * the error raised when a view is missing or has the wrong type.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocracyLiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DemocracyLiveDetailActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View commitView;

  private View addMeetingView;

  private View reportView;

  private View copyView;

  private View reportListView;

  private View superviseView;

  private View backView;

  public DemocracyLiveDetailActivity_ViewBinding(final DemocracyLiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if tv_commit is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // moved past the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_meeting, "field 'tvAddMeeting' and method 'onViewClicked'");
    target.tvAddMeeting = Utils.castView(view, R.id.tv_add_meeting, "field 'tvAddMeeting'", TextView.class);
    addMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_report_list, "field 'tvReportList' and method 'onViewClicked'");
    target.tvReportList = Utils.castView(view, R.id.tv_report_list, "field 'tvReportList'", TextView.class);
    reportListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'tvSupervise' and method 'onViewClicked'");
    target.tvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'tvSupervise'", TextView.class);
    superviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back icon has no field in the activity; only its listener is wired up.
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
    DemocracyLiveDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views.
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
    target.tvAddMeeting = null;
    target.tvReport = null;
    target.tvCopy = null;
    target.tvReportList = null;
    target.tvSupervise = null;
    target.webView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    addMeetingView.setOnClickListener(null);
    addMeetingView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    reportListView.setOnClickListener(null);
    reportListView = null;
    superviseView.setOnClickListener(null);
    superviseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
