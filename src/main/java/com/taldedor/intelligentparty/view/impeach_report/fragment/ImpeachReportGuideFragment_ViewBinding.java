/*
 * Binds the guide fragment's single content TextView from its layout by id and clears it on
 * unbind.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportGuideFragment_ViewBinding implements Unbinder {
  private ImpeachReportGuideFragment target;

  public ImpeachReportGuideFragment_ViewBinding(ImpeachReportGuideFragment target, View source) {
    this.target = target;

    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ImpeachReportGuideFragment target = this.target;
    // A second unbind throws, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
