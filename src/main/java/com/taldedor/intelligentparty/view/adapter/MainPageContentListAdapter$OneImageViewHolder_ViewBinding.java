/*
 * Stores the single image view of a one-image row into OneImageViewHolder and drops it in
 * unbind(). A second unbind() throws because target is already null.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$OneImageViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.OneImageViewHolder target;

  public MainPageContentListAdapter$OneImageViewHolder_ViewBinding(MainPageContentListAdapter.OneImageViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming ivImage, if the layout lacks this id or the view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.OneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
