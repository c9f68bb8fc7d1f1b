/*
 * Connects ThemeExceedFragment's RecyclerView and SmartRefreshLayout fields to views found by id
 * under the given root, and disconnects them again. The constructor requires each view to exist
 * with the stated type. unbind nulls both fields and its own target reference, so a second unbind
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeExceedFragment_ViewBinding implements Unbinder {
  private ThemeExceedFragment target;

  @UiThread
  public ThemeExceedFragment_ViewBinding(ThemeExceedFragment target, View source) {
    this.target = target;

    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeExceedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
