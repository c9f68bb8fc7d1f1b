/*
 * Binds the received-tasks fragment's list and refresh layout by id and releases them in unbind. A
 * missing view or a view of the wrong type makes the constructor throw. unbind clears target
 * before the fields, so a second call throws instead of running again.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReceiveFragment_ViewBinding implements Unbinder {
  private MyReceiveFragment target;

  public MyReceiveFragment_ViewBinding(MyReceiveFragment target, View source) {
    this.target = target;

    target.recyclerReceiveView = Utils.findRequiredViewAsType(source, R.id.recycler_receive_view, "field 'recyclerReceiveView'", RecyclerView.class);
    target.swipeReceiveLayout = Utils.findRequiredViewAsType(source, R.id.swipe_receive_layout, "field 'swipeReceiveLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReceiveView = null;
    target.swipeReceiveLayout = null;
  }
}
