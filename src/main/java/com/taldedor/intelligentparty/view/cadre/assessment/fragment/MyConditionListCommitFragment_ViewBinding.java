/*
 * Assigns the fragment's list and empty-state views from the inflated layout by id, and clears
 * them again on unbind. Each lookup is required, and unbind may be called only once; a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyConditionListCommitFragment_ViewBinding implements Unbinder {
  private MyConditionListCommitFragment target;

  public MyConditionListCommitFragment_ViewBinding(MyConditionListCommitFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConditionListCommitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
  }
}
