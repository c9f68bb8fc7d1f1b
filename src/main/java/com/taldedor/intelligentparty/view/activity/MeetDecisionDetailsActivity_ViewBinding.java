/*
 * Binds the seven view fields of MeetDecisionDetailsActivity by id. Clicks on the bottom button go
 * to add and clicks on the back arrow go to closeActivity, both through debounced listeners.
 * unbind nulls every field, detaches both listeners and clears the target, so it works only once
 * per binding.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetDecisionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the binding has already been released.
     */
    private MeetDecisionDetailsActivity target;

    /**
     * These two clickable views are kept only so unbind can remove their listeners, which hold a
     * reference to the activity.
     */
    private View viewBtnAddAdd;
    private View viewImgBack;

    public MeetDecisionDetailsActivity_ViewBinding(final MeetDecisionDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        // btn_add_add is looked up once and serves both as a field and as a click source. The
        // lookup throws if the id is missing from the layout, and castView throws if the view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'add'");
        target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
        viewBtnAddAdd = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a fast double tap cannot call add twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add(v);
            }
        });
        // The remaining text views have no click handlers and are only assigned.
        target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", TextView.class);
        target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
        target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
        target.txt_add_type = Utils.findRequiredViewAsType(source, R.id.txt_add_type, "field 'txt_add_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetDecisionDetailsActivity target = this.target;
        // A second unbind throws here instead of acting on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.linear_bottom = null;
        target.btn_add_add = null;
        target.txt_add_title = null;
        target.txt_start_time = null;
        target.txt_end_time = null;
        target.txt_add_type = null;

        // Detaching the listeners breaks the link from these views back to the activity captured
        // by the anonymous classes.
        viewBtnAddAdd.setOnClickListener(null);
        viewBtnAddAdd = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
