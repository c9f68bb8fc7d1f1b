/*
 * Connects DoneFragment's RecyclerView and SmartRefreshLayout fields to views in the inflated
 * layout, and later clears them. ButterKnife.bind creates it in onCreateView, and the fragment
 * keeps it as its Unbinder until onDestroyView calls unbind.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoneFragment_ViewBinding implements Unbinder {
  private DoneFragment target;

  public DoneFragment_ViewBinding(DoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoneFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
