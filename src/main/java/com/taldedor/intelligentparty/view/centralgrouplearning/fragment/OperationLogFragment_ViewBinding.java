/*
 * Generated view binding for OperationLogFragment. The constructor looks up the list and the
 * refresh layout in the inflated view and writes them into the fragment, and unbind clears them
 * again.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperationLogFragment_ViewBinding implements Unbinder {
  private OperationLogFragment target;

  public OperationLogFragment_ViewBinding(OperationLogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found there is not a RecyclerView.
    target.recyclerOpenration = Utils.findRequiredViewAsType(source, R.id.recycler_openration, "field 'recyclerOpenration'", RecyclerView.class);
    target.logSwipeLayout = Utils.findRequiredViewAsType(source, R.id.log_swipe_layout, "field 'logSwipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperationLogFragment target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOpenration = null;
    target.logSwipeLayout = null;
  }
}
