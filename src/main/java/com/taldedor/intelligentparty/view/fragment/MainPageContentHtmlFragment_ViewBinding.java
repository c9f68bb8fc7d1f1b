/*
 * Assigns MainPageContentHtmlFragment's WebView and ProgressBar fields from their required layout
 * ids, and nulls them in unbind, which throws IllegalStateException on a second call. After unbind
 * both fields are null, which the fragment's null checks on progressBar and webView allow for.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentHtmlFragment_ViewBinding implements Unbinder {
  private MainPageContentHtmlFragment target;

  public MainPageContentHtmlFragment_ViewBinding(MainPageContentHtmlFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainPageContentHtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
