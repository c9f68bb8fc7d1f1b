/*
 * Attaches the branch-ranking activity's title text, web view and back-button handler to views in
 * the given layout, and removes them on unbind. Each lookup throws if its id is missing or has the
 * wrong type, and the click handler receives the tapped view. unbind clears the target first, so
 * calling it a second time throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBranchRankingActivity_ViewBinding implements Unbinder {
  private PartyBranchRankingActivity target;

  /**
   * Held so unbind can detach the back-button listener.
   */
  private View backView;

  public PartyBranchRankingActivity_ViewBinding(final PartyBranchRankingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickBack'");
    backView = view;
    // Rapid repeat taps are filtered before clickBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBranchRankingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
