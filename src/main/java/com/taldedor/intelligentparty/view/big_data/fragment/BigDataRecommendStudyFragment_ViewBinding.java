/*
 * Binds the no-data image and the list view from the layout into the fragment's fields, and nulls
 * them again on unbind.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataRecommendStudyFragment_ViewBinding implements Unbinder {
  private BigDataRecommendStudyFragment target;

  public BigDataRecommendStudyFragment_ViewBinding(BigDataRecommendStudyFragment target,
      View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BigDataRecommendStudyFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.rvList = null;
  }
}
