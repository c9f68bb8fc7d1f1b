/*
 * Looks up CarMainActivity's radio group and fragment container by id when binding, and nulls both
 * on unbind. A second unbind throws, because target is already null.
 */
package com.taldedor.jinying.car.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CarMainActivity_ViewBinding implements Unbinder {
  private CarMainActivity target;

  public CarMainActivity_ViewBinding(CarMainActivity target, View source) {
    this.target = target;

    // Fails with an error if rg_main is missing or is not a RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fl_vehicle_management, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CarMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.fragment = null;
  }
}
