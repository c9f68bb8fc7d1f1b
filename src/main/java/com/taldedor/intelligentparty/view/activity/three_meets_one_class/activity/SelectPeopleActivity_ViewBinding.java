/*
 * Binds SelectPeopleActivity's views from a layout root: it looks up the tab layout, both list
 * views, the add button and the title text by id and stores them in the activity's fields, then
 * wires the add button and the back image to the activity's add and back methods. unbind reverses
 * this by clearing those fields and removing both click listeners.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class SelectPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks the binding as already cleared.
   */
  private SelectPeopleActivity target;

  private View btnAddAddView;

  private View imgBackView;

  public SelectPeopleActivity_ViewBinding(final SelectPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", ListView.class);
    target.lv_dept = Utils.findRequiredViewAsType(source, R.id.lv_dept, "field 'lv_dept'", ListView.class);
    // The add button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'add'");
    target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
    btnAddAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // A second call to unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lv_person = null;
    target.lv_dept = null;
    target.btn_add_add = null;
    target.tv_title = null;

    btnAddAddView.setOnClickListener(null);
    btnAddAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
