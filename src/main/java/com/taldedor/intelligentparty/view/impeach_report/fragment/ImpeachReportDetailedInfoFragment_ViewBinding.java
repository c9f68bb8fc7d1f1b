/*
 * Binds the detail fragment's type text, time text, WebView and attachment RecyclerView from its
 * layout by id, and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportDetailedInfoFragment_ViewBinding implements Unbinder {
  private ImpeachReportDetailedInfoFragment target;

  public ImpeachReportDetailedInfoFragment_ViewBinding(
      ImpeachReportDetailedInfoFragment target, View source) {
    this.target = target;

    // Throws if any id is absent or its view is of another type, naming the field in the message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImpeachReportDetailedInfoFragment target = this.target;
    // Unbinding twice fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once tvType is null again, bindReportData treats the views as unbound and keeps a new report
    // as pending.
    target.tvType = null;
    target.tvTime = null;
    target.wvContent = null;
    target.rvFileList = null;
  }
}
