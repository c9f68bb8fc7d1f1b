/*
 * Connects ThemeDoneFragment's list and refresh layout to the views with matching ids under a
 * given root, and unbind sets them back to null.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeDoneFragment_ViewBinding implements Unbinder {
  private ThemeDoneFragment target;

  public ThemeDoneFragment_ViewBinding(ThemeDoneFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the view is missing or of another class.
    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ThemeDoneFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
