/*
 * Links SetTargetFragment's two view fields to the views with the matching ids in the given layout
 * and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.taldedor.intelligentparty.R;

public class SetTargetFragment_ViewBinding implements Unbinder {
  private SetTargetFragment target;

  public SetTargetFragment_ViewBinding(SetTargetFragment target, View source) {
    this.target = target;

    target.stSmartTable = Utils.findRequiredViewAsType(source, R.id.st_smart_table, "field 'stSmartTable'", SmartTable.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SetTargetFragment target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSmartTable = null;
    target.tvNoData = null;
  }
}
