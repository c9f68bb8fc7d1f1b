/*
 * Connects the report tabs activity's fields to views in its layout and routes clicks on the
 * search icon, more and back views to its onViewClicked. The constructor sets the fields and
 * listeners, and unbind clears them and throws if it runs twice.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class DivideWorkReportActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private DivideWorkReportActivity target;
    private View viewIvIcon2;
    private View viewIvBack;
    private View viewIvMore;

    public DivideWorkReportActivity_ViewBinding(final DivideWorkReportActivity target,
                                          View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The search icon needs both its field and a click listener, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        viewIvIcon2 = view;
        // Clicks pass through a debouncing listener to onViewClicked, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // The back view gets only a listener because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DivideWorkReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        viewIvIcon2.setOnClickListener(null);
        viewIvIcon2 = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
