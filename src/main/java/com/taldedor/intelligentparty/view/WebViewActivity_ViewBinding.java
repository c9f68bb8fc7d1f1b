/*
 * Binds WebViewActivity's title text and web view fields, and routes clicks on the back icon to
 * the activity's onViewClicked. The listener is ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. viewIvBack keeps the icon so that unbind can remove that listener
 * again.
 */
package com.taldedor.intelligentparty.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only for unbind, which has to detach the listener set on this view.
   */
  private View viewIvBack;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Looked up as a plain View, since only its clicks are used.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
