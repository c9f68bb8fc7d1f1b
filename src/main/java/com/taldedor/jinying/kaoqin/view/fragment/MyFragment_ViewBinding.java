/*
 * Connects a MyFragment to one view: a debounced click listener on the source view forwards clicks
 * to the fragment's onClick, and unbind removes that listener and drops both references.
 */
package com.taldedor.jinying.kaoqin.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;
    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_sClickView) {
        target.onClick(p_sClickView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
