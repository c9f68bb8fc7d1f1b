/*
 * Connects IntegrityConstructionDetailActivity to its inflated layout. The constructor looks up
 * each annotated id in source, stores the views in the activity's fields, and attaches a
 * debouncing click listener to the seven clickable views, each of which calls onViewClicked with
 * the tapped view. The click views are also kept in this object so that unbind can detach their
 * listeners, clear the activity's fields and drop the target. unbind may be called only once per
 * binding.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IntegrityConstructionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null here marks the binding as already
   * cleared.
   */
  private IntegrityConstructionDetailActivity target;

  /**
   * The click views are kept here, separate from the target's fields, because unbind detaches
   * their listeners after it has nulled those fields.
   */
  private View viewCommit;

  private View viewSupervise;

  private View viewReply;

  private View viewSendReport;

  private View viewSendMeeting;

  private View viewCopy;

  /**
   * iv_back has no field on the activity, so this reference is the only one unbind can use to
   * remove its listener.
   */
  private View viewBack;

  /**
   * findRequiredView and findRequiredViewAsType fail with an exception naming the field or method
   * when source lacks an id. Every view in the activity's layout must therefore exist before
   * binding.
   */
  public IntegrityConstructionDetailActivity_ViewBinding(final IntegrityConstructionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_commit is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener drops a repeat click that comes before the previous one has settled.
    // This keeps, for example, a double tap on "发布" from starting two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only and get no click handling, so a typed lookup is enough.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // Supervise, reply, send-report, send-meeting and copy follow the same field-plus-click
    // pattern as tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'tvSupervise' and method 'onViewClicked'");
    target.tvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'tvSupervise'", TextView.class);
    viewSupervise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onViewClicked'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendReport, "field 'tv_sendReport' and method 'onViewClicked'");
    target.tv_sendReport = Utils.castView(view, R.id.tv_sendReport, "field 'tv_sendReport'", TextView.class);
    viewSendReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendMeeting, "field 'tv_sendMeeting' and method 'onViewClicked'");
    target.tv_sendMeeting = Utils.castView(view, R.id.tv_sendMeeting, "field 'tv_sendMeeting'", TextView.class);
    viewSendMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Back is bound only for its click, which reaches the iv_back case of onViewClicked and
    // finishes the activity.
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
    IntegrityConstructionDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity keeps no references to the layout after unbinding.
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
    target.tv_reply = null;
    target.tv_sendReport = null;
    target.tv_sendMeeting = null;
    target.tvCopy = null;
    target.webView = null;

    // Each listener holds the target activity, so removing it breaks that link from the views back
    // to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSupervise.setOnClickListener(null);
    viewSupervise = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewSendReport.setOnClickListener(null);
    viewSendReport = null;
    viewSendMeeting.setOnClickListener(null);
    viewSendMeeting = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
