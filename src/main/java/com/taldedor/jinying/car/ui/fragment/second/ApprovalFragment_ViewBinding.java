/*
 * Assigns the view with id lv_apply_for_approval, taken from the given root view, to the
 * fragment's ListView field, and nulls that field again on unbind.
 */
package com.taldedor.jinying.car.ui.fragment.second;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ApprovalFragment_ViewBinding implements Unbinder {
  private ApprovalFragment target;

  public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
    this.target = target;

    target.lv_apply_for_approval = Utils.findRequiredViewAsType(source, R.id.lv_apply_for_approval, "field 'lv_apply_for_approval'", ListView.class);
  }

  @Override
  public void unbind() {
    ApprovalFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_apply_for_approval = null;
  }
}
