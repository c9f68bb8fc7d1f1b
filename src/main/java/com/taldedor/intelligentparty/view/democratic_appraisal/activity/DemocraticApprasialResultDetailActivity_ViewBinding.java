/*
 * Connects the result detail layout to a DemocraticApprasialResultDetailActivity. The constructor
 * finds each required view by id, checks its type and writes it into the target's fields (title,
 * name, time, content, file label, file list, WebView). The back button gets a debounced listener
 * that calls onViewClicked(View). unbind nulls those fields, removes the listener and clears its
 * own target, so a second call throws.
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

public class DemocraticApprasialResultDetailActivity_ViewBinding implements Unbinder {
  private DemocraticApprasialResultDetailActivity target;

  /**
   * The back button is not stored on the target, so the binding keeps it here to remove its
   * listener in unbind.
   */
  private View viewIvBack;

  public DemocraticApprasialResultDetailActivity_ViewBinding(
      final DemocraticApprasialResultDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Throws if the layout has no iv_back; the string names what was being bound for that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and the activity checks its id to decide what to do.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemocraticApprasialResultDetailActivity target = this.target;
    // unbind works only once: the first call nulls target, and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvFile = null;
    target.rvFile = null;
    target.webView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
