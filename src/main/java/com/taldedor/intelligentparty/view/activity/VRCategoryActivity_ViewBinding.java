/*
 * Assigns VRCategoryActivity's title and list fields from the views under a root and sends
 * back-image clicks to closeActivity. unbind clears those fields and the listener, and throws if
 * it was already called.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VRCategoryActivity_ViewBinding implements Unbinder {
  private VRCategoryActivity target;

  private View viewImgBack;

  @UiThread
  public VRCategoryActivity_ViewBinding(final VRCategoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvVRCategory = Utils.findRequiredViewAsType(source, R.id.lv_vr_category, "field 'gvVRCategory'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VRCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvVRCategory = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
