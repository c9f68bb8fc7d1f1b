/*
 * Binds the statistics fragment's ViewPager, RadioGroup and two radio buttons to its fields by id,
 * and nulls them in unbind. Each lookup throws if the view is missing from the layout or has
 * another type. unbind clears target first, so a second call throws instead of nulling the fields
 * again.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyStatisticsFragment_ViewBinding implements Unbinder {
  private MyStatisticsFragment target;

  public MyStatisticsFragment_ViewBinding(MyStatisticsFragment target, View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.homeGoal = Utils.findRequiredViewAsType(source, R.id.home_goal, "field 'homeGoal'", RadioButton.class);
    target.homeRadiofroup = Utils.findRequiredViewAsType(source, R.id.home_radiofroup, "field 'homeRadiofroup'", RadioGroup.class);
    target.homeIndex = Utils.findRequiredViewAsType(source, R.id.home_index, "field 'homeIndex'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MyStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.homeGoal = null;
    target.homeRadiofroup = null;
    target.homeIndex = null;
  }
}
