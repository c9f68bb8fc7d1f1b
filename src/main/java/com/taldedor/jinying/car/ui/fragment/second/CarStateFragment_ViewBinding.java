/*
 * Finds the expandable list and the swipe-refresh layout in the given root view and assigns them
 * to the fragment's fields. unbind sets both fields back to null.
 */
package com.taldedor.jinying.car.ui.fragment.second;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CarStateFragment_ViewBinding implements Unbinder {
  private CarStateFragment target;

  public CarStateFragment_ViewBinding(CarStateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and it
    // names the field in the message.
    target.lv_fire_control_car = Utils.findRequiredViewAsType(source, R.id.lv_fire_control_car, "field 'lv_fire_control_car'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarStateFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fire_control_car = null;
    target.refreshLayout = null;
  }
}
