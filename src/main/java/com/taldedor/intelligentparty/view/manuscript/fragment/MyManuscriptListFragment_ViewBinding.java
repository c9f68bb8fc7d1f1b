/*
 * Binds the list, refresh layout and empty-data text of MyManuscriptListFragment from the inflated
 * view, and clears them again. The constructor looks up each id in source and assigns the typed
 * view to the fragment's field; findRequiredViewAsType fails when a view is missing or has another
 * type.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyManuscriptListFragment_ViewBinding implements Unbinder {
  private MyManuscriptListFragment target;

  public MyManuscriptListFragment_ViewBinding(MyManuscriptListFragment target, View source) {
    this.target = target;

    target.rv_manuscript_list = Utils.findRequiredViewAsType(source, R.id.rv_manuscript_list, "field 'rv_manuscript_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MyManuscriptListFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_manuscript_list = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
