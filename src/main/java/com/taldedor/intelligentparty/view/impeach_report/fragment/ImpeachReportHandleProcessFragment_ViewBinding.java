/*
 * Binds the process fragment's RecyclerView from its layout by id and clears it on unbind.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportHandleProcessFragment_ViewBinding implements Unbinder {
  private ImpeachReportHandleProcessFragment target;

  public ImpeachReportHandleProcessFragment_ViewBinding(ImpeachReportHandleProcessFragment target,
      View source) {
    this.target = target;

    // Throws if rv_list is missing or has another view type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImpeachReportHandleProcessFragment target = this.target;
    // Fails on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
