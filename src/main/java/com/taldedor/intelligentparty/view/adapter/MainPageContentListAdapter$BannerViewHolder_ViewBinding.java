/*
 * Attaches the banner view from a banner row's inflated layout to BannerViewHolder's field by id,
 * and detaches it again in unbind(). The constructor must finish before the holder's banner is
 * used.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.youth.banner.Banner;

public class MainPageContentListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.BannerViewHolder target;

  public MainPageContentListAdapter$BannerViewHolder_ViewBinding(MainPageContentListAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mainPageContentBanner = Utils.findRequiredViewAsType(source, R.id.main_page_content_banner, "field 'mainPageContentBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.BannerViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPageContentBanner = null;
  }
}
