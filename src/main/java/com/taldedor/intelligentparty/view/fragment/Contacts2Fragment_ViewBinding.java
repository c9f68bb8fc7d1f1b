/*
 * Connects Contacts2Fragment's six views to its fields from the source view; unbind nulls them and
 * throws if called a second time.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class Contacts2Fragment_ViewBinding implements Unbinder {
  private Contacts2Fragment target;

  public Contacts2Fragment_ViewBinding(Contacts2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", ListView.class);
    target.lv_dept = Utils.findRequiredViewAsType(source, R.id.lv_dept, "field 'lv_dept'", ListView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    target.peopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'peopleLayout'", LinearLayout.class);
    target.tv_select_tip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tv_select_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    Contacts2Fragment target = this.target;
    // Each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lv_person = null;
    target.lv_dept = null;
    target.linear_empty = null;
    target.peopleLayout = null;
    target.tv_select_tip = null;
  }
}
