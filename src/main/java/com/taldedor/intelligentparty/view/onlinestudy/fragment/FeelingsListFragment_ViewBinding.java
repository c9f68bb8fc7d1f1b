/*
 * Finds the list, the refresh layout and the no-data label in the fragment's layout and assigns
 * them to its fields, failing with the field's name if an id is absent. unbind clears those fields
 * and the stored target, and a second call throws IllegalStateException. The fragment's view
 * fields are valid only between construction and unbind.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeelingsListFragment_ViewBinding implements Unbinder {
  private FeelingsListFragment target;

  public FeelingsListFragment_ViewBinding(FeelingsListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = Utils.castView(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = Utils.castView(view, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FeelingsListFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
