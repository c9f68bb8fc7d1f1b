/*
 * Connects ManuscriptHandleHistoryActivity's three view fields to an inflated layout and sends
 * back-icon clicks to close. unbind nulls those fields and removes the listener, and it may run
 * only once.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptHandleHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind then finds it null and throws.
     */
    private ManuscriptHandleHistoryActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View viewBack;

    public ManuscriptHandleHistoryActivity_ViewBinding(final ManuscriptHandleHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The layout id rv_history_list is bound to the field rv_list; every id here must exist
        // with the given type or the lookup fails.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rv_list'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewBack = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ManuscriptHandleHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv_list = null;
        target.tvNoData = null;

        // Detaching the listener drops its reference to the old activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
