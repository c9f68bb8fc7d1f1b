/*
 * Connects MainContentAdapter.ImagesViewHolder to its nested RecyclerView. The constructor finds
 * R.id.rv_item_main_images in the item view and assigns it to the holder, and unbind() drops that
 * reference and may run only once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainContentAdapter$ImagesViewHolder_ViewBinding implements Unbinder {
  private MainContentAdapter.ImagesViewHolder target;

  @UiThread
  public MainContentAdapter$ImagesViewHolder_ViewBinding(MainContentAdapter.ImagesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the inflated layout, so such a
    // layout fails when the holder is created.
    target.rvItemMainImages = Utils.findRequiredViewAsType(source, R.id.rv_item_main_images, "field 'rvItemMainImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentAdapter.ImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemMainImages = null;
  }
}
