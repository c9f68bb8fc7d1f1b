/*
 * Connects the score summary fragment's list, refresh layout and empty hint to its layout, and
 * clears them on unbind.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineExamScoreSummaryFragment_ViewBinding implements Unbinder {

  private OnlineExamScoreSummaryFragment target;

  public OnlineExamScoreSummaryFragment_ViewBinding(OnlineExamScoreSummaryFragment target,
      View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing or the view type
    // differs, so the fragment's fields are non-null after binding.
    target.rvList = Utils
        .findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'",
            SmartRefreshLayout.class);
    target.tvNoData = Utils
        .findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineExamScoreSummaryFragment target = this.target;
    // A second unbind throws; target is cleared first so the binding no longer holds the fragment.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
