/*
 * Wires the views of ToBeFirstActivity from its inflated layout and undoes that wiring on unbind.
 * The constructor looks up each required view by id and casts it into the activity's matching
 * field. It gives the back, more and search views click listeners that forward to onViewClicked,
 * and it keeps those views here so unbind can detach them. unbind may run once: it clears target,
 * nulls every bound field and removes each listener.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ToBeFirstActivity_ViewBinding implements Unbinder {
    private ToBeFirstActivity target;

    private View ivBackView;
    private View ivMoreView;
    private View ivIcon2View;

    public ToBeFirstActivity_ViewBinding(final ToBeFirstActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so one found View is both cast into a field
        // and given a listener.
        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // naming both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // doClick forwards the tapped view, so onViewClicked tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        ivIcon2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has only a listener and no field in the activity. It is still kept in
        // ivBackView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ToBeFirstActivity target = this.target;
        // A second unbind call throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.ivIcon2 = null;

        // Removing the listeners drops the anonymous callbacks, which capture the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivIcon2View.setOnClickListener(null);
        ivIcon2View = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
