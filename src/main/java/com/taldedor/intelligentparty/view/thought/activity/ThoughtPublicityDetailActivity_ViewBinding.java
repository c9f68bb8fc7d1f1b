/*
 * Wires fourteen view fields of ThoughtPublicityDetailActivity, from the web view and notice texts
 * to the participation and file lists, to views in a source tree. Taps on the commit, copy,
 * supervise, add-meet and back views all go to the one onViewClicked, which receives the tapped
 * view and so can tell them apart by id. unbind undoes all of it, once.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class ThoughtPublicityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its already-cleared
   * marker and throws on a second call.
   */
  private ThoughtPublicityDetailActivity target;

  /**
   * The back icon has no field on the activity, so this reference is unbind's only way to reach
   * it.
   */
  private View viewIvBack;

  /**
   * These four are kept alongside the activity's typed fields so unbind can remove their listeners
   * directly.
   */
  private View viewTvCommit;

  private View viewTvCopy;

  private View viewTvSupervise;

  private View viewTvAddMeet;

  public ThoughtPublicityDetailActivity_ViewBinding(final ThoughtPublicityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the id is missing or the type
    // differs, so a layout mismatch fails here rather than at first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For views that need both a field and a listener, the raw View gets the listener and the cast
    // copy goes into the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // Debouncing ignores a repeat tap arriving before the previous one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_meet, "field 'tvAddMeet' and method 'onViewClicked'");
    target.tvAddMeet = Utils.castView(view, R.id.tv_add_meet, "field 'tvAddMeet'", TextView.class);
    viewTvAddMeet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has only a click binding, so the description names the method alone and no cast is
    // done.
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
    ThoughtPublicityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvCopy = null;
    target.tvSupervise = null;
    target.tvNoticeTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvAddMeet = null;

    // Each listener captured the final target parameter, not this.target, so it must be removed or
    // it would keep calling the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;

    viewTvSupervise.setOnClickListener(null);
    viewTvSupervise = null;

    viewTvAddMeet.setOnClickListener(null);
    viewTvAddMeet = null;
  }
}
