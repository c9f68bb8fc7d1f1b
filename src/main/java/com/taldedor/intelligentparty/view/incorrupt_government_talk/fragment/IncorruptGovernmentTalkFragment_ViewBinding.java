/*
 * Connects the fragment's list, refresh layout and no-data text to views under source, each
 * required to exist with the given type, and clears them in unbind. The fragment checks tvNoData
 * and srlRefreshLayout for null because unbind sets them to null.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncorruptGovernmentTalkFragment_ViewBinding implements Unbinder {
  private IncorruptGovernmentTalkFragment target;

  @UiThread
  public IncorruptGovernmentTalkFragment_ViewBinding(IncorruptGovernmentTalkFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncorruptGovernmentTalkFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
