/*
 * Binds the rv_list RecyclerView of MyCorrectMeasuresResultFragment from the inflated root view,
 * failing with a message naming the field when the id is missing, and nulls it on unbind. A second
 * unbind call throws IllegalStateException because target was already cleared.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyCorrectMeasuresResultFragment_ViewBinding implements Unbinder {
  private MyCorrectMeasuresResultFragment target;

  public MyCorrectMeasuresResultFragment_ViewBinding(MyCorrectMeasuresResultFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCorrectMeasuresResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
