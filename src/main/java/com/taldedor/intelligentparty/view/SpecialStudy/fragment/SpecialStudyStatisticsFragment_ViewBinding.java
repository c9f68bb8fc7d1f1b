/*
 * Binds the pager, both radio buttons and their RadioGroup of a SpecialStudyStatisticsFragment
 * from the root view into its fields, and construction fails if any of the four ids is absent or
 * of another type. unbind clears the binder's target first and then nulls all four fields. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SpecialStudyStatisticsFragment_ViewBinding implements Unbinder {
  private SpecialStudyStatisticsFragment target;

  public SpecialStudyStatisticsFragment_ViewBinding(SpecialStudyStatisticsFragment target,
      View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.homeGoal = Utils.findRequiredViewAsType(source, R.id.home_goal, "field 'homeGoal'", RadioButton.class);
    target.homeIndex = Utils.findRequiredViewAsType(source, R.id.home_index, "field 'homeIndex'", RadioButton.class);
    target.homeRadiofroup = Utils.findRequiredViewAsType(source, R.id.home_radiofroup, "field 'homeRadiofroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SpecialStudyStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first lets the fragment be released even though its
    // fields are nulled afterwards.
    this.target = null;

    target.homeViewpager = null;
    target.homeGoal = null;
    target.homeIndex = null;
    target.homeRadiofroup = null;
  }
}
