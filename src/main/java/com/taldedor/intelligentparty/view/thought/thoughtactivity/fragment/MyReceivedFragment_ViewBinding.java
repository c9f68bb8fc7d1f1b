/*
 * Looks up the received list view and its refresh layout in a root view, assigns them to the
 * fragment, and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReceivedFragment_ViewBinding implements Unbinder {
  private MyReceivedFragment target;

  public MyReceivedFragment_ViewBinding(MyReceivedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerReceivedView = Utils.findRequiredViewAsType(source, R.id.recycler_received_view, "field 'recyclerReceivedView'", RecyclerView.class);
    target.smartReforeshReceived = Utils.findRequiredViewAsType(source, R.id.smart_reforesh_received, "field 'smartReforeshReceived'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReceivedFragment target = this.target;
    // Calling unbind twice throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReceivedView = null;
    target.smartReforeshReceived = null;
  }
}
