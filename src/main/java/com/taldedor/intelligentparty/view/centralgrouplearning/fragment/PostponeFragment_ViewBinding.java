/*
 * Generated view binding for PostponeFragment. It fills the fragment's recycler and refresh-layout
 * fields from the inflated view and nulls them on unbind.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostponeFragment_ViewBinding implements Unbinder {
  private PostponeFragment target;

  public PostponeFragment_ViewBinding(PostponeFragment target, View source) {
    this.target = target;

    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    // Throws if the layout has no view with this id or the view found there is not a
    // SmartRefreshLayout.
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PostponeFragment target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
