/*
 * Finds the RecyclerView, empty-state TextView and SmartRefreshLayout of
 * MainPageContentSynchysisFragment in the root view and assigns them to its fields. unbind sets
 * them back to null, which is why that fragment's request callbacks test those fields for null.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPageContentSynchysisFragment_ViewBinding implements Unbinder {
  private MainPageContentSynchysisFragment target;

  public MainPageContentSynchysisFragment_ViewBinding(MainPageContentSynchysisFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in the message.
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainPageContentSynchysisFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentList = null;
    target.tv_no_data = null;
    target.srl_refreshLayout = null;
  }
}
