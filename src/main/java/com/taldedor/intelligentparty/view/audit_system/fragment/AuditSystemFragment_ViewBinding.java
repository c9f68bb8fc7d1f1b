/*
 * Binds the three views of AuditSystemFragment by id from the inflated root and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has the wrong type, and names the
 * field in the message.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditSystemFragment_ViewBinding implements Unbinder {
  private AuditSystemFragment target;

  public AuditSystemFragment_ViewBinding(AuditSystemFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditSystemFragment target = this.target;
    // unbind may run only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
