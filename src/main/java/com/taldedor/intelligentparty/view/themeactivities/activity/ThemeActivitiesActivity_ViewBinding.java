/*
 * Connects the fourteen @BindView fields of ThemeActivitiesActivity, from the title-bar icons and
 * texts to the Toolbar, TabLayout and ViewPager. Each field is filled from the inflated source
 * view, and unbind sets all of them back to null.
 */
package com.taldedor.intelligentparty.view.themeactivities.activity;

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

public class ThemeActivitiesActivity_ViewBinding implements Unbinder {
  private ThemeActivitiesActivity target;

  /**
   * Each lookup searches source by id and checks the view's type. A missing id or a different type
   * throws an error naming the field, so every one of these ids must exist in the layout. That
   * includes views such as tvAction1 that the activity never uses.
   */
  public ThemeActivitiesActivity_ViewBinding(ThemeActivitiesActivity target, View source) {
    this.target = target;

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
    // Toolbar here is the androidx.appcompat widget, so the view with this id must be of that
    // class or a subclass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThemeActivitiesActivity target = this.target;
    // target is copied to a local and then cleared, so a second unbind finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads the fields sees null. That includes
    // the tab listener and click listeners set up in setupViews.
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
