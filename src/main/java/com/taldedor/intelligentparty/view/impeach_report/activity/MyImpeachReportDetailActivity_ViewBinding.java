/*
 * Binds the detail screen's title, type, time, web view and both recycler views into the
 * activity's fields. A debouncing listener calls the activity's no-argument onViewClicked when the
 * back button is clicked. unbind sets those fields to null, detaches the back listener and throws
 * if it runs a second time.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyImpeachReportDetailActivity_ViewBinding implements Unbinder {
  private MyImpeachReportDetailActivity target;

  private View ivBackView;

  public MyImpeachReportDetailActivity_ViewBinding(final MyImpeachReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.rvProcessList = Utils.findRequiredViewAsType(source, R.id.rv_process_list, "field 'rvProcessList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Held only so that unbind can remove the listener; the back button has no field in the
    // activity.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyImpeachReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.wvContent = null;
    target.rvFileList = null;
    target.rvProcessList = null;

    // Removing the listener stops later clicks from reaching the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
