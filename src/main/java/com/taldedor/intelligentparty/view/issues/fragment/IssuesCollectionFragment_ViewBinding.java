/*
 * Connects `IssuesCollectionFragment`'s three view fields to the views in a given root by id. The
 * constructor looks each one up and fails if it is missing or of the wrong type. `unbind` clears
 * those fields and the stored target, so a second `unbind` call throws.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssuesCollectionFragment_ViewBinding implements Unbinder {
  private IssuesCollectionFragment target;

  public IssuesCollectionFragment_ViewBinding(IssuesCollectionFragment target, View source) {
    this.target = target;

    // The description string appears in the error raised when the id is absent or the view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    IssuesCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated `unbind` hits the check above.
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
