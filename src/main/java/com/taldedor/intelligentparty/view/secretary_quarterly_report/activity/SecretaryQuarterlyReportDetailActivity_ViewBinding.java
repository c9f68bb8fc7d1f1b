/*
 * Connects SecretaryQuarterlyReportDetailActivity's fields to views looked up by id in source, and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind undoes this
 * once, clearing the fields and the listener.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SecretaryQuarterlyReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that bindings are still
   * live.
   */
  private SecretaryQuarterlyReportDetailActivity target;

  /**
   * The back button is kept so unbind can remove its click listener.
   */
  private View viewBack;

  public SecretaryQuarterlyReportDetailActivity_ViewBinding(
      final SecretaryQuarterlyReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or of a different type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The back button needs no field on the activity, only its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener passes a click through to doClick only while it is not debouncing,
    // so fast repeated taps on back do not call finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecretaryQuarterlyReportDetailActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReportTitle = null;
    target.tvPublishName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFileNum = null;
    target.rvFileList = null;

    // Dropping the listener removes the anonymous handler's reference to the activity held through
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
