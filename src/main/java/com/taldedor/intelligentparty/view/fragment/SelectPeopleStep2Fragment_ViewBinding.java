/*
 * Binds rv_dept_list to SelectPeopleStep2Fragment's rvDeptList field, failing at bind time if the
 * view is missing or is not a RecyclerView; unbind nulls the field and throws if called twice.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleStep2Fragment_ViewBinding implements Unbinder {
  private SelectPeopleStep2Fragment target;

  public SelectPeopleStep2Fragment_ViewBinding(SelectPeopleStep2Fragment target, View source) {
    this.target = target;

    target.rvDeptList = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rvDeptList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPeopleStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeptList = null;
  }
}
