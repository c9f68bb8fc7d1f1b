/*
 * Binds PublishInspectFragment's list, refresh layout and empty label by finding each one by id in
 * the fragment's root view and storing it in the fragment. unbind nulls them again.
 */
package com.taldedor.intelligentparty.view.cadreinspect.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishInspectFragment_ViewBinding implements Unbinder {
  private PublishInspectFragment target;

  public PublishInspectFragment_ViewBinding(PublishInspectFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishInspectFragment target = this.target;
    // Calling unbind a second time throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
