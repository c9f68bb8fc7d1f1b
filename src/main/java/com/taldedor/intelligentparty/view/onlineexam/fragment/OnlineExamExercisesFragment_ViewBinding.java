/*
 * Connects the fragment's tab strip and pager fields to views in its layout, and clears them again
 * on unbind.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineExamExercisesFragment_ViewBinding implements Unbinder {

  private OnlineExamExercisesFragment target;

  public OnlineExamExercisesFragment_ViewBinding(OnlineExamExercisesFragment target,
      View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the fields must agree.
    target.tabLayout = Utils
        .findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'",
            TabLayout.class);
    target.viewPager = Utils
        .findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'",
            ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineExamExercisesFragment target = this.target;
    // A second unbind finds target null and throws; target is cleared first so the binding no
    // longer holds the fragment.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
