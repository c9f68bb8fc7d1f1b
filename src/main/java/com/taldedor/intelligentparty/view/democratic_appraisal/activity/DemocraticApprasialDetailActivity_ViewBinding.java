/*
 * Connects the detail screen's layout to a DemocraticApprasialDetailActivity, filling its view
 * fields and sending its clicks to that activity. The constructor finds each view by id in source,
 * casts it to the declared type and writes it into the matching field on the target. Five views
 * (commit, supervise, reply, copy, back) also get a debounced click listener that calls
 * target.onViewClicked(View). unbind undoes this by nulling the fields and removing the listeners,
 * and it may run only once per binding.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocraticApprasialDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DemocraticApprasialDetailActivity target;

  /**
   * The five view fields below keep each clickable view so unbind can remove its listener; the
   * back button has no field on the target, so viewIvBack is its only reference.
   */
  private View viewTvCommit;

  private View viewTvSupervise;

  private View viewTvReply;

  private View viewTvCopy;

  private View viewIvBack;

  public DemocraticApprasialDetailActivity_ViewBinding(final DemocraticApprasialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string goes into
    // that error message; castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that comes before the
    // previous one has been handled, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click listeners call the same onViewClicked(View), so the activity has to tell
        // the buttons apart by the view's id.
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
    viewTvSupervise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onViewClicked'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back button is bound only for its click and is not written to any field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemocraticApprasialDetailActivity target = this.target;
    // unbind is single-use: the first call clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity keeps no references to views after unbind.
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
    target.tvCopy = null;
    target.webView = null;

    // The listeners are removed because each one captures the target activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvSupervise.setOnClickListener(null);
    viewTvSupervise = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
