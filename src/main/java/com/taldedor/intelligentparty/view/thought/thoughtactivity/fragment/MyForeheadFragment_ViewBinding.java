/*
 * Looks up the fragment's list view and refresh layout in a root view and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyForeheadFragment_ViewBinding implements Unbinder {
  private MyForeheadFragment target;

  public MyForeheadFragment_ViewBinding(MyForeheadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerForeheadView = Utils.findRequiredViewAsType(source, R.id.recycler_forehead_view, "field 'recyclerForeheadView'", RecyclerView.class);
    target.smartForeheadRefresh = Utils.findRequiredViewAsType(source, R.id.smart_forehead_refresh, "field 'smartForeheadRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyForeheadFragment target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerForeheadView = null;
    target.smartForeheadRefresh = null;
  }
}
