/*
 * Fills FunctionViewHolder's nested grid field from the inflated row by id and clears it in
 * unbind(). unbind() first nulls the stored target, so the binding can be undone only once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.FunctionViewHolder target;

  public MainPageContentListAdapter$FunctionViewHolder_ViewBinding(MainPageContentListAdapter.FunctionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not a RecyclerView; the
    // quoted field name goes into that error message.
    target.rvFunctionList = Utils.findRequiredViewAsType(source, R.id.rv_function_list, "field 'rvFunctionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.FunctionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunctionList = null;
  }
}
