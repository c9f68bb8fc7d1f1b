/*
 * Binds CountingActivity's title and image fields to views found under source, and routes clicks
 * on the back view to closeActivity. unbind clears both fields and the listener, and throws if the
 * binding was already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CountingActivity_ViewBinding implements Unbinder {
  private CountingActivity target;

  private View viewImgBack;

  public CountingActivity_ViewBinding(final CountingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCount = Utils.findRequiredViewAsType(source, R.id.img_counting, "field 'imgCount'", ImageView.class);
    // The back view has only a click binding, so it is kept here for unbind and not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, because closeActivity takes a View parameter.
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    CountingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgCount = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
