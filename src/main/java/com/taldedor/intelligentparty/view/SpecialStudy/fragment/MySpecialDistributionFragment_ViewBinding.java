/*
 * Sets the fragment's list and refresh-layout fields from an inflated view and nulls them again on
 * unbind. A second unbind throws because target is already cleared.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySpecialDistributionFragment_ViewBinding implements Unbinder {
  private MySpecialDistributionFragment target;

  public MySpecialDistributionFragment_ViewBinding(MySpecialDistributionFragment target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or its view has another type.
    target.recyclerButionView = Utils.findRequiredViewAsType(source, R.id.recycler_bution_view, "field 'recyclerButionView'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySpecialDistributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.recyclerButionView = null;
    target.smartPulished = null;
  }
}
