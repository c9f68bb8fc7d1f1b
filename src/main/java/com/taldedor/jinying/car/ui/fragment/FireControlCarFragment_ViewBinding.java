/*
 * Assigns FireControlCarFragment's expandable list and swipe refresh layout from the inflated
 * view. Each lookup fails if its view is missing or has the wrong type. unbind sets both fields
 * back to null and can run only once per binding.
 */
package com.taldedor.jinying.car.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FireControlCarFragment_ViewBinding implements Unbinder {
  private FireControlCarFragment target;

  public FireControlCarFragment_ViewBinding(FireControlCarFragment target, View source) {
    this.target = target;

    target.lv_fire_control_car = Utils.findRequiredViewAsType(source, R.id.lv_fire_control_car, "field 'lv_fire_control_car'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FireControlCarFragment target = this.target;
    // Calling unbind a second time throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fire_control_car = null;
    target.refreshLayout = null;
  }
}
