/*
 * Binds LZJFActivity's title and news list fields from the source view and sends clicks on
 * img_back to closeActivity. unbind clears both fields and the click listener, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class LZJFActivity_ViewBinding implements Unbinder {
    private LZJFActivity target;

    private View viewImgBack;

    public LZJFActivity_ViewBinding(final LZJFActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvNewsList = Utils.findRequiredViewAsType(source, R.id.lv_dwjs_news_list, "field 'lvNewsList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        // The debouncing listener drops rapid repeat clicks, so one tap closes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        LZJFActivity target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvNewsList = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
