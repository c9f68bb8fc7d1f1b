/*
 * Binds the dues statistics activity's title bar and list by ID. unbind clears both fields and the
 * activity reference, and it fails if called twice.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataPartyDuesMonthCollectionActivity_ViewBinding implements Unbinder {
  private BigDataPartyDuesMonthCollectionActivity activity;

  /**
   * Each lookup fails with its quoted field description if the layout lacks that ID or the view
   * has a different type.
   */
  public BigDataPartyDuesMonthCollectionActivity_ViewBinding(
      BigDataPartyDuesMonthCollectionActivity activity, View source) {
    this.activity = activity;

    activity.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BigDataPartyDuesMonthCollectionActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.flTitle = null;
    activity.rvList = null;
  }
}
