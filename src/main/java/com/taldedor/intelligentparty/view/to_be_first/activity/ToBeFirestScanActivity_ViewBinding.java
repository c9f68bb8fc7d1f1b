/*
 * Connects ToBeFirestScanActivity to its layout. The constructor looks up each required view in
 * source and assigns it to the matching activity field. It routes clicks on the commit text, both
 * paging bars and the back icon to onViewClicked. The four clickable views are also kept here so
 * that unbind can remove their listeners after clearing the activity's fields. A binding can be
 * cleared once; a second unbind throws.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ToBeFirestScanActivity_ViewBinding implements Unbinder {
  private ToBeFirestScanActivity target;

  private View viewTvCommit;

  private View viewLlPageup;

  private View viewLlPagedown;

  private View viewIvBack;

  public ToBeFirestScanActivity_ViewBinding(final ToBeFirestScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the layout lacks the id. A missing
    // or renamed view therefore shows up at binding time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so a quick double tap on a paging bar starts one load instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.ll_pageup, "field 'llPageup' and method 'onViewClicked'");
    target.llPageup = Utils.castView(view, R.id.ll_pageup, "field 'llPageup'", LinearLayout.class);
    viewLlPageup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pagedown, "field 'llPagedown' and method 'onViewClicked'");
    target.llPagedown = Utils.castView(view, R.id.ll_pagedown, "field 'llPagedown'", LinearLayout.class);
    viewLlPagedown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back icon has no field in the activity. It is looked up only to attach the click
    // listener and is kept only so unbind can remove it.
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
    ToBeFirestScanActivity target = this.target;
    // Because target is cleared just below, any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.llPageup = null;
    target.llPagedown = null;
    target.webView = null;

    // The listeners are removed so these views no longer reach the activity through target.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlPageup.setOnClickListener(null);
    viewLlPageup = null;
    viewLlPagedown.setOnClickListener(null);
    viewLlPagedown = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
