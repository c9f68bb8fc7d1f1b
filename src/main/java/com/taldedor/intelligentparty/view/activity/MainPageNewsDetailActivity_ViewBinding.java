/*
 * Connects MainPageNewsDetailActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's matching field, and routes back-icon clicks to onViewClicked. unbind
 * reverses this by clearing those fields and removing the click listener. Both steps work on the
 * single target reference held here.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageNewsDetailActivity_ViewBinding implements Unbinder {
  private MainPageNewsDetailActivity target;

  private View viewIvBack;

  public MainPageNewsDetailActivity_ViewBinding(final MainPageNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // The back view is kept in viewIvBack so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainPageNewsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;
    target.tvNewsTitle = null;
    target.tvTime = null;
    target.tvSubtitle = null;
    target.rvFile = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
