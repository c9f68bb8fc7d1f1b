/*
 * Connects SuperviseReportDetailActivity's views by id. It assigns nine fields from the given root
 * view and routes clicks on the commit text and the back icon to the activity's onViewClicked.
 * unbind() reverses this by nulling those fields and removing both click listeners, and it can run
 * only once per binding.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class SuperviseReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; it is null after unbind().
   */
  private SuperviseReportDetailActivity target;

  /**
   * The two click views are kept here, and the back icon has no field on the activity, so unbind()
   * can still reach both to remove their listeners.
   */
  private View viewIvBack;

  private View viewTvCommit;

  public SuperviseReportDetailActivity_ViewBinding(final SuperviseReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // Both click targets call the same onViewClicked with the clicked view, which must tell commit
    // and back apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Only the back icon's click is bound; the activity keeps no field for it.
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
    SuperviseReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvFile = null;
    target.rvFile = null;
    target.webView = null;

    // Removing the listeners stops these views from calling into the activity after it is
    // released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
