/*
 * Connects a ResearchDetailActivity to its inflated layout. The constructor looks up each view by
 * ID and assigns it to the matching activity field, checking its type as it goes. It sends clicks
 * on the commit, reply, copy, reply-list, publish-report and back views to onViewClicked, which
 * tells them apart by view ID. unbind reverses this once: it nulls the fields and removes the six
 * listeners.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResearchDetailActivity_ViewBinding implements Unbinder {
  private ResearchDetailActivity target;

  /**
   * The six clickable views are held here only so unbind can detach their listeners; the back icon
   * has no field in the activity.
   */
  private View commitView;

  private View copyView;

  private View replyView;

  private View publishReportView;

  private View replyListView;

  private View backView;

  public ResearchDetailActivity_ViewBinding(final ResearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, so the layout must contain
    // every ID bound here, including views the activity may later hide.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in the activity
    // field.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // The field and the listener use the same view, so hiding tvReply in initView also makes this
    // listener unreachable.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_list, "field 'tvReplyList' and method 'onViewClicked'");
    target.tvReplyList = Utils.castView(view, R.id.tv_reply_list, "field 'tvReplyList'", TextView.class);
    replyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_report, "field 'tvPublishReport' and method 'onViewClicked'");
    target.tvPublishReport = Utils.castView(view, R.id.tv_publish_report, "field 'tvPublishReport'", TextView.class);
    publishReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is stored only; it gets no click listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back icon is wired only for clicks and has no activity field, so unbind touches it only
    // through backView.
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
    ResearchDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; the activity must not use
    // them after unbind.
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
    target.tvReply = null;
    target.tvCopy = null;
    target.tvReplyList = null;
    target.tvPublishReport = null;
    target.webView = null;

    // Each listener captured target, so removing it ends the view's reference to the activity even
    // if the view itself outlives it.
    commitView.setOnClickListener(null);
    commitView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    publishReportView.setOnClickListener(null);
    publishReportView = null;
    replyListView.setOnClickListener(null);
    replyListView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
