/*
 * Binds FileResourceFragment's list, refresh layout and empty-state text to views found by id in
 * the inflated layout, and clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.taldedor.intelligentparty.view.online_course_management.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileResourceFragment_ViewBinding implements Unbinder {
  private FileResourceFragment target;

  public FileResourceFragment_ViewBinding(FileResourceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the view is missing or has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FileResourceFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
