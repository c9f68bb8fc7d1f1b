/*
 * Binds the fragment's rv_list RecyclerView from the inflated root view, failing with a message
 * naming the field if the id is missing, and nulls it again on unbind. unbind works once only: a
 * second call throws IllegalStateException because target was already cleared.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyCorrectMeasuresFragment_ViewBinding implements Unbinder {
  private MyCorrectMeasuresFragment target;

  public MyCorrectMeasuresFragment_ViewBinding(MyCorrectMeasuresFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCorrectMeasuresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
