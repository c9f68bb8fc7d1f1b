/*
 * Binds the recycler and refresh layout of a SpecialStudyDistributionFragment from the inflated
 * root view into its fields, failing at construction if either id is absent or of another type.
 * unbind nulls both fields so the fragment drops its view references, and it throws if called
 * twice because the target was already cleared.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialStudyDistributionFragment_ViewBinding implements Unbinder {
  private SpecialStudyDistributionFragment target;

  public SpecialStudyDistributionFragment_ViewBinding(SpecialStudyDistributionFragment target,
      View source) {
    this.target = target;

    target.recyclerSpecialStudy = Utils.findRequiredViewAsType(source, R.id.recycler_special_study, "field 'recyclerSpecialStudy'", RecyclerView.class);
    target.swipeSpecialLayout = Utils.findRequiredViewAsType(source, R.id.swipe_special_layout, "field 'swipeSpecialLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialStudyDistributionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSpecialStudy = null;
    target.swipeSpecialLayout = null;
  }
}
