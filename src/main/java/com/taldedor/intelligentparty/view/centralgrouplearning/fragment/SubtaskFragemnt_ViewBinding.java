/*
 * Binds SubtaskFragemnt's recycler view and refresh layout from its inflated layout; unbind sets
 * both fields to null and may run only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubtaskFragemnt_ViewBinding implements Unbinder {
  private SubtaskFragemnt target;

  public SubtaskFragemnt_ViewBinding(SubtaskFragemnt target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.recyclerReceiveView = Utils.findRequiredViewAsType(source, R.id.recycler_receive_view, "field 'recyclerReceiveView'", RecyclerView.class);
    target.swipeReceiveLayout = Utils.findRequiredViewAsType(source, R.id.swipe_receive_layout, "field 'swipeReceiveLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubtaskFragemnt target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, swipeReceiveLayout is null, which is the case the null check in finishLoading
    // handles.
    target.recyclerReceiveView = null;
    target.swipeReceiveLayout = null;
  }
}
