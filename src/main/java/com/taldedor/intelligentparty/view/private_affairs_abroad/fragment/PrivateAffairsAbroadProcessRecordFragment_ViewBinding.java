/*
 * Connects the process record fragment's RecyclerView by resource id and sets it to null on
 * unbind. Calling unbind twice throws because the target reference is already cleared.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadProcessRecordFragment_ViewBinding implements Unbinder {
  private PrivateAffairsAbroadProcessRecordFragment target;

  public PrivateAffairsAbroadProcessRecordFragment_ViewBinding(
      PrivateAffairsAbroadProcessRecordFragment target, View source) {
    this.target = target;

    // Throws, naming rvProcessList, if the layout lacks this id or holds a different view type
    // there.
    target.rvProcessList = Utils.findRequiredViewAsType(source, R.id.rv_process_list, "field 'rvProcessList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateAffairsAbroadProcessRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcessList = null;
  }
}
