/*
 * Binds the rank fragment's list, refresh layout and no-data label, and releases them again. The
 * constructor looks up each view by id in the fragment's root view and fails if any is missing or
 * has another type. unbind nulls the fields and fails if it is called a second time.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraiseDiscussionComprehensiveRankFragment_ViewBinding implements Unbinder {
  private AppraiseDiscussionComprehensiveRankFragment target;

  public AppraiseDiscussionComprehensiveRankFragment_ViewBinding(
      AppraiseDiscussionComprehensiveRankFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraiseDiscussionComprehensiveRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
