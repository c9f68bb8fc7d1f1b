/*
 * Binds OnlineDocFragment's tab layout and view pager from the inflated view, and unbind nulls
 * them so the fragment holds no views after its view is gone.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineDocFragment_ViewBinding implements Unbinder {
    private OnlineDocFragment target;

    public OnlineDocFragment_ViewBinding(OnlineDocFragment target, View source) {
        this.target = target;

        // A layout with a different view class at either id makes the lookup throw an
        // IllegalStateException naming the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OnlineDocFragment target = this.target;
        // A second unbind throws because the first already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
