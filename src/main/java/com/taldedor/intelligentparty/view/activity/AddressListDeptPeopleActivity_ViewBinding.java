/*
 * Binds AddressListDeptPeopleActivity's list and title views to its fields and makes the back icon
 * call close through a debounced listener. unbind clears the fields and the listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddressListDeptPeopleActivity_ViewBinding implements Unbinder {
  private AddressListDeptPeopleActivity target;

  private View viewBack;

  public AddressListDeptPeopleActivity_ViewBinding(final AddressListDeptPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is stored only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListDeptPeopleActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeopleList = null;
    target.tvTitle = null;

    // Detaching the listener releases its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
