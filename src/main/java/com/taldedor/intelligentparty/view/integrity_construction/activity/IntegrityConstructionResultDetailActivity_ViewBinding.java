/*
 * Binds the result detail activity's views, ButterKnife style. The constructor looks up each bound
 * field by id in `source`, casts it to the field's type and assigns it, then routes back-button
 * clicks to onViewClicked. unbind reverses this by clearing the fields and the listener.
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

public class IntegrityConstructionResultDetailActivity_ViewBinding implements Unbinder {
  private IntegrityConstructionResultDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewIvBack;

  public IntegrityConstructionResultDetailActivity_ViewBinding(final IntegrityConstructionResultDetailActivity target,
      View source) {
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
    // The back button is bound only for its click method, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener passes a click through to doClick, which forwards it to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegrityConstructionResultDetailActivity target = this.target;
    // A second unbind throws, because the first one sets `target` to null.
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

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
