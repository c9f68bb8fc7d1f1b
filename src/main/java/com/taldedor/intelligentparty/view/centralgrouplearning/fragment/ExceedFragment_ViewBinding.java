/*
 * Connects ExceedFragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * inflated layout, and clears them when the fragment's view is destroyed. ButterKnife.bind creates
 * it, and onDestroyView calls unbind on the stored Unbinder.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExceedFragment_ViewBinding implements Unbinder {
  private ExceedFragment target;

  public ExceedFragment_ViewBinding(ExceedFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the layout lacks the id or the view has another type.
    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExceedFragment target = this.target;
    // Because target is cleared first, a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
