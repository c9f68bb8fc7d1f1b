/*
 * Binds rvDeptList by id when constructed, throwing if the view is missing or of the wrong type,
 * and clears that field in unbind, which throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddressListDeptFragment_ViewBinding implements Unbinder {
  private AddressListDeptFragment target;

  public AddressListDeptFragment_ViewBinding(AddressListDeptFragment target, View source) {
    this.target = target;

    target.rvDeptList = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rvDeptList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressListDeptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeptList = null;
  }
}
