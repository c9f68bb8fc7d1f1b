/*
 * Connects the activity's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in the source view and stores the result in the
 * matching field of the target; unbind nulls those same fields. unbind works once per instance; a
 * second call throws because target is already gone.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class HomeSpecialStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeSpecialStudyActivity target;

  public HomeSpecialStudyActivity_ViewBinding(HomeSpecialStudyActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or its view is not an ImageView.
    // The quoted description is used only in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
    target.llRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'llRightLayout'", LinearLayout.class);
    target.ivAddRed = Utils.findRequiredViewAsType(source, R.id.iv_add_red, "field 'ivAddRed'", ImageView.class);
    target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
    // The AndroidX Toolbar, matching the field type declared in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeSpecialStudyActivity target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds the views
    // after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction1 = null;
    target.tvCommit = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.ivRightIcon = null;
    target.tvIconRightText = null;
    target.llRightLayout = null;
    target.ivAddRed = null;
    target.ivSearchRed = null;
    target.toolbar = null;
    target.tablayout = null;
    target.tabViewpager = null;
  }
}
