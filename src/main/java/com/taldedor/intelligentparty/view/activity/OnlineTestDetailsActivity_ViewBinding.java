/*
 * Connects OnlineTestDetailsActivity to its layout by finding six views by id into the activity's
 * fields and wiring four click targets. The submit control and the back icon go to click, and the
 * previous and next controls go to last and next. unbind clears the fields and removes each
 * listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineTestDetailsActivity_ViewBinding implements Unbinder {
    private OnlineTestDetailsActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View viewImgBack;
    private View viewTvLast;
    private View viewTestComplete;
    private View viewTvNext;

    public OnlineTestDetailsActivity_ViewBinding(final OnlineTestDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.test_count = Utils.findRequiredViewAsType(source, R.id.test_count, "field 'test_count'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // A view that is both a field and a click target needs one lookup: castView checks its
        // type for the field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.test_complete, "field 'test_complete' and method 'click'");
        target.test_complete = Utils.castView(view, R.id.test_complete, "field 'test_complete'", TextView.class);
        viewTestComplete = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the first
        // one, so a rapid double tap on submit calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'last'");
        target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
        viewTvLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.last();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // The back icon has no field, so it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineTestDetailsActivity target = this.target;
        // Throws on a second unbind because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.test_count = null;
        target.viewpager = null;
        target.test_complete = null;
        target.tv_last = null;
        target.tv_next = null;

        viewTestComplete.setOnClickListener(null);
        viewTestComplete = null;
        viewTvLast.setOnClickListener(null);
        viewTvLast = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
