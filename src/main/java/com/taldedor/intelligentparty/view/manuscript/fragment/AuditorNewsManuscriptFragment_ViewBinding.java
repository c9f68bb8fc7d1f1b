/*
 * Binds the tab layout and the view pager of AuditorNewsManuscriptFragment by id from the given
 * root view, and fails if either one is missing or of the wrong type. unbind sets both fields to
 * null, and a second call throws IllegalStateException because target was cleared by the first.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AuditorNewsManuscriptFragment_ViewBinding implements Unbinder {
    private AuditorNewsManuscriptFragment target;

    public AuditorNewsManuscriptFragment_ViewBinding(AuditorNewsManuscriptFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AuditorNewsManuscriptFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
