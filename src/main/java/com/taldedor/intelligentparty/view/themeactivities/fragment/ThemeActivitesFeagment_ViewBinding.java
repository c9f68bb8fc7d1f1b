/*
 * Connects ThemeActivitesFeagment's two view fields to the views with matching ids under a given
 * root, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeActivitesFeagment_ViewBinding implements Unbinder {
  private ThemeActivitesFeagment target;

  public ThemeActivitesFeagment_ViewBinding(ThemeActivitesFeagment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another class.
    target.recyclerSpecialStudy = Utils.findRequiredViewAsType(source, R.id.recycler_special_study, "field 'recyclerSpecialStudy'", RecyclerView.class);
    target.swipeSpecialLayout = Utils.findRequiredViewAsType(source, R.id.swipe_special_layout, "field 'swipeSpecialLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ThemeActivitesFeagment target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSpecialStudy = null;
    target.swipeSpecialLayout = null;
  }
}
