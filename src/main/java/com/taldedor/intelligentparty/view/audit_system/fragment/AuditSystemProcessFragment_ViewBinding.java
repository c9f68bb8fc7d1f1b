/*
 * Binds the process list and the no-data view of AuditSystemProcessFragment by id and sets both
 * fields to null on unbind. A lookup throws, naming the field, if either view is missing or has
 * another type.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AuditSystemProcessFragment_ViewBinding implements Unbinder {
  private AuditSystemProcessFragment target;

  public AuditSystemProcessFragment_ViewBinding(AuditSystemProcessFragment target, View source) {
    this.target = target;

    target.rvProcessList = Utils.findRequiredViewAsType(source, R.id.rv_process_list, "field 'rvProcessList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditSystemProcessFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcessList = null;
    target.tvNoData = null;
  }
}
