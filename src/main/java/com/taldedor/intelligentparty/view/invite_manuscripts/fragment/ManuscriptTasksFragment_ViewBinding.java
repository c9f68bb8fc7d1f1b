/*
 * Looks up the three views of ManuscriptTasksFragment by id in the constructor and assigns them to
 * its fields, then clears them in unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManuscriptTasksFragment_ViewBinding implements Unbinder {
  private ManuscriptTasksFragment target;

  public ManuscriptTasksFragment_ViewBinding(ManuscriptTasksFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ManuscriptTasksFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views from the discarded layout.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
