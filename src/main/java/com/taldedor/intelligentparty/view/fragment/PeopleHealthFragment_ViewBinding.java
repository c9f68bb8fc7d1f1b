/*
 * Butter Knife binding for PeopleHealthFragment: the constructor finds the required ListView by id
 * and assigns it to the fragment's field; unbind clears that field and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PeopleHealthFragment_ViewBinding implements Unbinder {
  private PeopleHealthFragment target;

  public PeopleHealthFragment_ViewBinding(PeopleHealthFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_people_health_listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    PeopleHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
