/*
 * Connects the fragment's three view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor fills rvList, srlRefreshLayout and tvNoData through
 * findRequiredViewAsType, and unbind sets them back to null.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraiseDiscussionListFragment_ViewBinding implements Unbinder {
  private AppraiseDiscussionListFragment target;

  public AppraiseDiscussionListFragment_ViewBinding(AppraiseDiscussionListFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraiseDiscussionListFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
