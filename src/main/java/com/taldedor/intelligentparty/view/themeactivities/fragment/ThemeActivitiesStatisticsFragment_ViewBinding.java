/*
 * Connects the pager, both radio buttons and the radio group of ThemeActivitiesStatisticsFragment
 * to the views with matching ids under a given root, and sets them back to null on unbind.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThemeActivitiesStatisticsFragment_ViewBinding implements Unbinder {
  private ThemeActivitiesStatisticsFragment target;

  public ThemeActivitiesStatisticsFragment_ViewBinding(ThemeActivitiesStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is of another class.
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.homeGoal = Utils.findRequiredViewAsType(source, R.id.home_goal, "field 'homeGoal'", RadioButton.class);
    target.homeIndex = Utils.findRequiredViewAsType(source, R.id.home_index, "field 'homeIndex'", RadioButton.class);
    target.homeRadiofroup = Utils.findRequiredViewAsType(source, R.id.home_radiofroup, "field 'homeRadiofroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ThemeActivitiesStatisticsFragment target = this.target;
    // A second unbind throws IllegalStateException, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.homeGoal = null;
    target.homeIndex = null;
    target.homeRadiofroup = null;
  }
}
