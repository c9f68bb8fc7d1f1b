/*
 * Assigns the fragment's three annotated view fields from views found by id under the given root.
 * unbind clears them again. Calling unbind twice throws, because the first call clears the stored
 * target.
 */
package com.taldedor.intelligentparty.view.collect_suggest.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseFragment3_ViewBinding implements Unbinder {
  private ReleaseFragment3 target;

  public ReleaseFragment3_ViewBinding(ReleaseFragment3 target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class. The quoted field name is used in the
    // error raised when the view is missing or has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseFragment3 target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any further unbind call reaches the check
    // above.
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
