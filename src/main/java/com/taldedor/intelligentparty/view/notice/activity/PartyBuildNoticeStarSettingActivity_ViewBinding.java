/*
 * Connects the activity to its layout: it finds the label flexbox and the people RecyclerView, and
 * sends taps on the back and save views to onViewClicked. unbind undoes this and can run only
 * once.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.flexbox.FlexboxLayout;

public class PartyBuildNoticeStarSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PartyBuildNoticeStarSettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View backView;
    private View saveView;

    public PartyBuildNoticeStarSettingActivity_ViewBinding(final PartyBuildNoticeStarSettingActivity target, View source) {
        this.target = target;

        View view;
        target.flexBoxLayoutLabel = Utils.findRequiredViewAsType(source, R.id.flex_box_layout_label, "field 'flexBoxLayoutLabel'", FlexboxLayout.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on save starts one
        // save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PartyBuildNoticeStarSettingActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flexBoxLayoutLabel = null;
        target.rvPeopleList = null;

        // Removing the listeners stops these views from holding a reference to the activity
        // through the anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
