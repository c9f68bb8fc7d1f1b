/*
 * Binds the nested image grid and the "more" link of a three-column row into ThreeImageViewHolder,
 * then clears them in unbind(). Unlike the two-column binding, this row has no title field.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$ThreeImageViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.ThreeImageViewHolder target;

  public MainPageContentListAdapter$ThreeImageViewHolder_ViewBinding(MainPageContentListAdapter.ThreeImageViewHolder target,
      View source) {
    this.target = target;

    // The adapter adds a 3-span decoration and a grid layout manager to this list straight after
    // construction, so the layout must contain it.
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.ThreeImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageList = null;
    target.tv_more = null;
  }
}
