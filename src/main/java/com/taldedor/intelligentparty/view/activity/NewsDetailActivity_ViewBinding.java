/*
 * Connects NewsDetailActivity to its layout. The constructor looks up the title TextView and the
 * content WebView by id and assigns them to the activity's fields. It also sends debounced clicks
 * on the back image to closeActivity. unbind reverses this by clearing the fields and the
 * listener, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View imgBackView;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_news_detail_content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeActivity(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;

    // The anonymous listener captures target, so it is removed to drop that reference along with
    // the fields.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
