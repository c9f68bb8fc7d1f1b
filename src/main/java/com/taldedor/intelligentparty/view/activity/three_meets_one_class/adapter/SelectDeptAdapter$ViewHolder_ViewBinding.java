/*
 * Assigns the department-name text and the select checkbox of a department row from its view, and
 * nulls them on unbind, which throws if called a second time.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeptAdapter.ViewHolder holder;

  public SelectDeptAdapter$ViewHolder_ViewBinding(SelectDeptAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    holder.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    holder.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectDeptAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvDeptName = null;
    holder.cbSelect = null;
  }
}
