/*
 * Connects the image viewer's title and image views to its fields and sends taps on the back
 * button to its back method. unbind clears the fields and removes that click listener.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImageLookingActivity_ViewBinding implements Unbinder {
  private ImageLookingActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View imgBackView;

  public ImageLookingActivity_ViewBinding(final ImageLookingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ImageLookingActivity target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_img = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
