/*
 * Binds the distributed-tasks fragment's list and refresh layout by id, and unbind nulls them
 * again. The constructor throws if either view is missing or has another type. unbind clears
 * target before nulling the fields, so a second call throws.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDistributionFragment_ViewBinding implements Unbinder {
  private MyDistributionFragment target;

  public MyDistributionFragment_ViewBinding(MyDistributionFragment target, View source) {
    this.target = target;

    target.recyclerButionView = Utils.findRequiredViewAsType(source, R.id.recycler_bution_view, "field 'recyclerButionView'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDistributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerButionView = null;
    target.smartPulished = null;
  }
}
