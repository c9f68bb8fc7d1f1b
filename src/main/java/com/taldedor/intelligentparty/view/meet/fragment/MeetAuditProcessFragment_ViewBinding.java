/*
 * Looks up the required RecyclerView in the fragment's root view and assigns it to the fragment's
 * rvProcessList field when constructed; unbind clears the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetAuditProcessFragment_ViewBinding implements Unbinder {
  private MeetAuditProcessFragment target;

  public MeetAuditProcessFragment_ViewBinding(MeetAuditProcessFragment target, View source) {
    this.target = target;

    target.rvProcessList = Utils.findRequiredViewAsType(source, R.id.rv_process_list, "field 'rvProcessList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetAuditProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcessList = null;
  }
}
