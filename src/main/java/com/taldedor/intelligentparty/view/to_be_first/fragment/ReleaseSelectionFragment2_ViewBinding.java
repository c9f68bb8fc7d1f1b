/*
 * Attaches and detaches ReleaseSelectionFragment2's three views for ButterKnife. The constructor
 * writes each package-private field from a lookup under source. unbind nulls those fields and
 * drops target, so a repeated unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.to_be_first.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseSelectionFragment2_ViewBinding implements Unbinder
{
  private ReleaseSelectionFragment2 target;
  
  public ReleaseSelectionFragment2_ViewBinding(ReleaseSelectionFragment2 target, View source)
  {
    this.target = target;
    // If the id is not found or the view is not of the given class, the helper throws and names
    // the quoted field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    ReleaseSelectionFragment2 target = this.target;
    if (target != null)
    {
      this.target = null;
      target.rvList = null;
      target.srlRefreshLayout = null;
      target.tvNoData = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
