/*
 * Connects SelectAppraisalRemindTypeActivity to its inflated views. It assigns the title and list
 * found in source to the activity's fields and sends back-button clicks through a debouncing
 * listener to onViewClicked. unbind may run only once; it clears both fields, detaches the
 * listener, and throws IllegalStateException if called again.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectAppraisalRemindTypeActivity_ViewBinding implements Unbinder {
    private SelectAppraisalRemindTypeActivity target;

    private View viewBack;

    public SelectAppraisalRemindTypeActivity_ViewBinding(final SelectAppraisalRemindTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The back button has no field in the activity, so it is kept in viewBack only so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAppraisalRemindTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
