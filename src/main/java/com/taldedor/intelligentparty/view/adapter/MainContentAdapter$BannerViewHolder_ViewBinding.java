/*
 * Binds and releases the banner view of MainContentAdapter.BannerViewHolder. The constructor looks
 * up R.id.item_main_banner in the item view and stores it as a Banner, and unbind() clears that
 * field once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.youth.banner.Banner;

public class MainContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private MainContentAdapter.BannerViewHolder target;

  @UiThread
  public MainContentAdapter$BannerViewHolder_ViewBinding(MainContentAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.itemMainBanner = Utils.findRequiredViewAsType(source, R.id.item_main_banner, "field 'itemMainBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentAdapter.BannerViewHolder target = this.target;
    // target is cleared before the field, so a second unbind() fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMainBanner = null;
  }
}
