/*
 * Wires a SelectTaskPlanFragment to its inflated layout: the constructor looks up the list and
 * empty-state views by id and stores them in the fragment's fields, and unbind nulls them again.
 * unbind may run once; a second call throws because target has already been cleared.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectTaskPlanFragment_ViewBinding implements Unbinder {
  private SelectTaskPlanFragment target;

  public SelectTaskPlanFragment_ViewBinding(SelectTaskPlanFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTaskPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
  }
}
