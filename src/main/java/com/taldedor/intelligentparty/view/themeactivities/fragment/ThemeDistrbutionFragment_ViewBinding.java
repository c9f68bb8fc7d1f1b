/*
 * Connects ThemeDistrbutionFragment's list and refresh layout to the views with matching ids under
 * a given root, and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeDistrbutionFragment_ViewBinding implements Unbinder {
  private ThemeDistrbutionFragment target;

  public ThemeDistrbutionFragment_ViewBinding(ThemeDistrbutionFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has another class.
    target.recyclerButionView = Utils.findRequiredViewAsType(source, R.id.recycler_bution_view, "field 'recyclerButionView'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ThemeDistrbutionFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.recyclerButionView = null;
    target.smartPulished = null;
  }
}
