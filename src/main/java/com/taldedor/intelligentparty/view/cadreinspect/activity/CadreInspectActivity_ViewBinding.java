/*
 * Binds CadreInspectActivity's five view fields from the inflated layout. Debounced clicks from
 * three views (the add icon, the search icon and the back icon) go to the activity's shared
 * onViewClicked, which switches on the view id. Those three views are also held here so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CadreInspectActivity_ViewBinding implements Unbinder {
    private CadreInspectActivity target;
    private View viewBack;
    private View viewMore;
    private View viewSearch;

    public CadreInspectActivity_ViewBinding(final CadreInspectActivity target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // The iv_more view is stored in the field named ivAdd, and the activity toggles this same
        // view's visibility when the page changes.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Likewise the iv_icon2 view becomes ivSearch; clicking it opens search with the current
        // tab number.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CadreInspectActivity target = this.target;
        // Throws on a second call, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivAdd = null;
        target.ivSearch = null;
        target.tvTitle = null;

        // Listener removal uses this object's own view references, which stay valid after the
        // activity fields are cleared and are nulled only here.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
