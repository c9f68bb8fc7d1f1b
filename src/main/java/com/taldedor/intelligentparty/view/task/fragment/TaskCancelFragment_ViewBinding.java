/*
 * Connects TaskCancelFragment's four view fields to views in the inflated layout by id, and routes
 * clicks on the cancel-time row and the cancel button to the fragment's click method. The
 * ButterKnife required-view lookups throw when an id is missing or the view has the wrong type, so
 * layout errors surface as soon as the view is bound. unbind clears the fields and listeners and
 * can run only once.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class TaskCancelFragment_ViewBinding implements Unbinder {
    private TaskCancelFragment target;

    /**
     * References to the two clickable views are kept here so unbind can detach their listeners
     * after the fragment's fields have been nulled.
     */
    private View llCancelTimeView;
    private View tvCancelView;

    public TaskCancelFragment_ViewBinding(final TaskCancelFragment target, View source) {
        this.target = target;

        target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", VoiceEditText.class);
        View viewLlCancelTime = Utils.findRequiredView(source, R.id.ll_cancel_time, "field 'llCancelTime' and method 'click'");
        target.llCancelTime = Utils.castView(viewLlCancelTime, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
        llCancelTimeView = viewLlCancelTime;
        // The debouncing listener ignores a repeat click that arrives before its re-enable runs on
        // the main thread. A quick double tap therefore cannot open the picker twice or send two
        // cancel requests.
        viewLlCancelTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        View viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
        target.tvCancel = Utils.castView(viewTvCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = viewTvCancel;
        viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaskCancelFragment target = this.target;
        // A second call to unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvCancelTime = null;
        target.etReason = null;
        target.llCancelTime = null;
        target.tvCancel = null;

        llCancelTimeView.setOnClickListener(null);
        llCancelTimeView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
