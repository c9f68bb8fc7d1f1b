/*
 * Finds the required BGABanner with id splash_banner in source and assigns it to GuideActivity's
 * field; unbind nulls both that field and target.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.taldedor.intelligentparty.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.splash_banner = Utils.findRequiredViewAsType(source, R.id.splash_banner, "field 'splash_banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_banner = null;
  }
}
