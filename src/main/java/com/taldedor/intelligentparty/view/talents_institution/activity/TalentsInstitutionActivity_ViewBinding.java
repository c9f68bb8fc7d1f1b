/*
 * Binds the title, tab layout, pager and search icon of TalentsInstitutionActivity, and routes
 * clicks on three views to its onViewClicked handler. The clickable views are kept so that unbind
 * can detach their listeners as well as clear the activity's fields.
 */
package com.taldedor.intelligentparty.view.talents_institution.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class TalentsInstitutionActivity_ViewBinding implements Unbinder {

    private TalentsInstitutionActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity itself holds no field for
     * the back or more views.
     */
    private View iconView;
    private View backView;
    private View moreView;

    public TalentsInstitutionActivity_ViewBinding(TalentsInstitutionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        View view;

        // iv_icon2 is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        iconView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back and more views only need a listener, so no field is set on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TalentsInstitutionActivity target = this.target;
        // The target is nulled below, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivIcon2 = null;

        // Removing each listener drops the anonymous classes that still reference the activity
        // through the captured target.
        this.iconView.setOnClickListener(null);
        this.iconView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
