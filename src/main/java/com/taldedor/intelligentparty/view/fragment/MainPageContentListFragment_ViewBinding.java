/*
 * Looks up the list, refresh layout and empty-state text views of MainPageContentListFragment
 * inside the given root view and stores them in the fragment's fields. unbind later clears those
 * fields, so the fragment stops holding views of a layout that is gone.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPageContentListFragment_ViewBinding implements Unbinder {
  private MainPageContentListFragment target;

  public MainPageContentListFragment_ViewBinding(MainPageContentListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted field name appears in the error message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding, so each
    // binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
  }
}
