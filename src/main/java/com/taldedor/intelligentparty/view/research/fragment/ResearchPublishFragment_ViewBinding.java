/*
 * Binds rvList, srlRefreshLayout and tvNoData of ResearchPublishFragment to the views with those
 * ids, and releases them in unbind().
 */
package com.taldedor.intelligentparty.view.research.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResearchPublishFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a second unbind() finds null and throws.
   */
  private ResearchPublishFragment fragment;

  public ResearchPublishFragment_ViewBinding(ResearchPublishFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    fragment.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchPublishFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvList = null;
    fragment.srlRefreshLayout = null;
    fragment.tvNoData = null;
  }
}
