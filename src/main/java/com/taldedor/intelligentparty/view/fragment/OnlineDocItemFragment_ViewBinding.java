/*
 * Connects OnlineDocItemFragment's rvDocList and tvNoData fields to views in the inflated layout,
 * and releases them again on unbind. Each lookup in the constructor throws if its id is missing
 * from source or the view has another type. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineDocItemFragment_ViewBinding implements Unbinder {
  private OnlineDocItemFragment target;

  public OnlineDocItemFragment_ViewBinding(OnlineDocItemFragment target, View source) {
    this.target = target;

    target.rvDocList = Utils.findRequiredViewAsType(source, R.id.rv_doc_list, "field 'rvDocList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineDocItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDocList = null;
    target.tvNoData = null;
  }
}
