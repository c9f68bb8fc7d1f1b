/*
 * Connects FGGBDetailActivity to its layout. Each required view is looked up by id in the given
 * root, cast to its field type and stored on the activity. Six views get click listeners that all
 * forward to the one onViewClicked(View). The constructor does all the binding at once, and unbind
 * undoes it by nulling the activity's view fields and detaching every listener. The binding keeps
 * the target and the six clickable views in its own fields so unbind can still reach them.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FGGBDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private FGGBDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's tvCommit field refers to the
   * same view.
   */
  private View viewTvCommit;

  private View viewTvSupervise;

  private View viewTvReply;

  private View viewTvSendReport;

  private View viewTvCopy;

  private View viewIvBack;

  public FGGBDetailActivity_ViewBinding(final FGGBDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description text when the id is absent
    // from the layout, so a layout without tv_commit stops construction here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the tapped view, so the activity has to tell
        // them apart by v.getId().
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
    view = Utils.findRequiredView(source, R.id.tv_sendReport, "field 'tv_sendReport' and method 'onViewClicked'");
    target.tv_sendReport = Utils.castView(view, R.id.tv_sendReport, "field 'tv_sendReport'", TextView.class);
    viewTvSendReport = view;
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
    // The back arrow is bound only for clicks and has no activity field, which is why unbind nulls
    // no field for it and only removes its listener.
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
    FGGBDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, including the two lists and the WebView.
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
    target.tvCopy = null;
    target.webView = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which in turn reference the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvSupervise.setOnClickListener(null);
    viewTvSupervise = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewTvSendReport.setOnClickListener(null);
    viewTvSendReport = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
