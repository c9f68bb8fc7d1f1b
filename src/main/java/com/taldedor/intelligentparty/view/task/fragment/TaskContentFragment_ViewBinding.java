/*
 * Binds TaskContentFragment's three view fields by id and sends clicks on the ll_layout row, which
 * has no field of its own, to the fragment's click method. unbind nulls those fields and removes
 * the listener, and it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskContentFragment_ViewBinding implements Unbinder {
    private TaskContentFragment target;

    /**
     * This is the only reference to the ll_layout row, kept so unbind can detach its listener.
     */
    private View llLayoutView;

    public TaskContentFragment_ViewBinding(final TaskContentFragment target, View source) {
        this.target = target;

        target.tvTaskColumn = Utils.findRequiredViewAsType(source, R.id.tv_task_column, "field 'tvTaskColumn'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View viewLlLayout = Utils.findRequiredView(source, R.id.ll_layout, "method 'click'");
        llLayoutView = viewLlLayout;
        // The debouncing listener drops a quick repeat tap, so the column select activity is not
        // started twice.
        viewLlLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaskContentFragment target = this.target;
        // Guards against a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTaskColumn = null;
        target.rvList = null;
        target.tvNoData = null;

        llLayoutView.setOnClickListener(null);
        llLayoutView = null;
    }
}
