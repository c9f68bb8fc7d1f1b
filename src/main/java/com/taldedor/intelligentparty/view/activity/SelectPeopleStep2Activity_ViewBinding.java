/*
 * Butter Knife binding for SelectPeopleStep2Activity: the constructor looks up the tab layout,
 * view pager and title views in the source view and stores them in the activity's fields. It also
 * attaches a debouncing click listener to the back icon that calls the activity's close method.
 * unbind reverses all of this and may only be called once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class SelectPeopleStep2Activity_ViewBinding implements Unbinder {
    private SelectPeopleStep2Activity activity;
    /**
     * Kept only so unbind can detach the listener from the back icon, which has no field of its
     * own in the activity.
     */
    private View viewBack;

    public SelectPeopleStep2Activity_ViewBinding(final SelectPeopleStep2Activity activity, View source) {
        this.activity = activity;
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string appears in the exception raised when the layout has no view with
        // this id.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.close();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPeopleStep2Activity source = this.activity;
        // Clearing the activity reference first marks the binding as spent, so a second unbind
        // call throws instead of dereferencing nulled views.
        if (source == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.activity = null;
            source.tabLayout = null;
            source.viewPager = null;
            source.tvTitle = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
