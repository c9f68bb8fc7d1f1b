/*
 * Binds VoteManageFragment's refresh layout, RecyclerView and empty-text view from the inflated
 * layout. No listeners are set here, and unbind nulls the three fields and throws if it is called
 * twice.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteManageFragment_ViewBinding implements Unbinder {
  private VoteManageFragment target;

  public VoteManageFragment_ViewBinding(VoteManageFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or its view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteManageFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.tvNoData = null;
  }
}
