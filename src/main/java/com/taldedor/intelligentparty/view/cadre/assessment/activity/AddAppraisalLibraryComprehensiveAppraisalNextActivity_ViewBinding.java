/*
 * Wires the views of AddAppraisalLibraryComprehensiveAppraisalNextActivity for ButterKnife. The
 * constructor finds the title text, tab layout and view pager by id and assigns them to the
 * activity's fields. The save and more icons are both stored in fields and given debounced click
 * listeners. The back view only gets a listener. All three listeners forward to onViewClicked.
 * unbind clears the activity's fields and detaches the three listeners through the views kept
 * here.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AddAppraisalLibraryComprehensiveAppraisalNextActivity_ViewBinding implements Unbinder {
    private AddAppraisalLibraryComprehensiveAppraisalNextActivity target;

    private View viewIvIcon2;
    private View viewIvMore;
    private View viewIvBack;

    public AddAppraisalLibraryComprehensiveAppraisalNextActivity_ViewBinding(final AddAppraisalLibraryComprehensiveAppraisalNextActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once. It is cast to
        // ImageView for the field and kept for unbinding, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        viewIvIcon2 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, which cuts down repeat handling of a quick double tap on these icons.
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
        AddAppraisalLibraryComprehensiveAppraisalNextActivity target = this.target;
        // A second call finds target null and throws, so this binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null here, and the back view never had a field.
        viewIvIcon2.setOnClickListener(null);
        viewIvIcon2 = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
