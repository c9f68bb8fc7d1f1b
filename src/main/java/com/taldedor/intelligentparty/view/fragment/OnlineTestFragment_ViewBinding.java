/*
 * Binds OnlineTestFragment's listView to the required test_listview view and nulls it on unbind. A
 * missing or mistyped view throws in the constructor, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineTestFragment_ViewBinding implements Unbinder {
  private OnlineTestFragment target;

  public OnlineTestFragment_ViewBinding(OnlineTestFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.test_listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    OnlineTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
