/*
 * Connects the grid fragment's recycler field to the rv_video_list view on construction and nulls
 * that field on unbind. A second unbind throws, because the target reference is cleared before the
 * field.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineVideoItemFragment_ViewBinding implements Unbinder {
  private OnlineVideoItemFragment target;

  public OnlineVideoItemFragment_ViewBinding(OnlineVideoItemFragment target, View source) {
    this.target = target;

    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineVideoItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
  }
}
