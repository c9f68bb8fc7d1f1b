/*
 * Connects the fields of ButionDetailsActivity to the views in its layout and later releases them.
 * The constructor finds each view by id under the given root and casts it to the field's type,
 * throwing if a view is missing or of an incompatible class. No listeners are attached here; the
 * activity wires its back button itself in initData. unbind nulls the same fields and may be
 * called only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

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

public class ButionDetailsActivity_ViewBinding implements Unbinder {
    private ButionDetailsActivity target;

    public ButionDetailsActivity_ViewBinding(ButionDetailsActivity target, View source) {
        this.target = target;

        // ButterKnife.bind runs this constructor, so tablayout, tabViewpager and the other fields
        // are set before the activity's initData uses them.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
        target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
        target.llRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'llRightLayout'", LinearLayout.class);
        target.ivAddRed = Utils.findRequiredViewAsType(source, R.id.iv_add_red, "field 'ivAddRed'", ImageView.class);
        target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ButionDetailsActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not use these views; its pager and tab layout fields become
        // null as well.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.tablayout = null;
        target.tabViewpager = null;
        target.tvAction1 = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.ivRightIcon = null;
        target.tvIconRightText = null;
        target.llRightLayout = null;
        target.ivAddRed = null;
        target.ivSearchRed = null;
        target.toolbar = null;
    }
}
