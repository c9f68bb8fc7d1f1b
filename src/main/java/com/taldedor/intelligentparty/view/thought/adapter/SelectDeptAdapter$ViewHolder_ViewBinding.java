/*
 * Connects a SelectDeptAdapter row holder to its department-name text and selection checkbox by
 * looking up both required views by id; unbind releases them.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeptAdapter.ViewHolder target;

  public SelectDeptAdapter$ViewHolder_ViewBinding(SelectDeptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectDeptAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeptName = null;
    target.cbSelect = null;
  }
}
