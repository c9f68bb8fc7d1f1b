/*
 * Connects DemocraticApprasialResultDetailActivity3 to its inflated layout. It assigns the
 * activity's eight view fields from required lookups and routes debounced back-button clicks to
 * onViewClicked with the clicked view. unbind clears every one of those fields and the listener,
 * so the activity no longer holds views after teardown. It may be called only once, and a second
 * call throws. The ids and field names here must stay in step with the activity's binding
 * annotations.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocraticApprasialResultDetailActivity3_ViewBinding implements Unbinder {
  private DemocraticApprasialResultDetailActivity3 target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backView;

  public DemocraticApprasialResultDetailActivity3_ViewBinding(final DemocraticApprasialResultDetailActivity3 target,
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, since the activity's handler switches on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemocraticApprasialResultDetailActivity3 target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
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

    backView.setOnClickListener(null);
    backView = null;
  }
}
