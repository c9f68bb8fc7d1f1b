/*
 * Binds the title, year label and task list of SetTaskLoadActivity from a source view, and wires
 * the back button to close() through a debouncing listener so a double tap does not finish the
 * screen twice. unbind() nulls these fields and detaches the listener, and it may run only once.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 设置任务量页面
 */
public class SetTaskLoadActivity_ViewBinding implements Unbinder {
    private SetTaskLoadActivity target;
    private View viewBack;

    public SetTaskLoadActivity_ViewBinding(final SetTaskLoadActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.rv_task_list = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rv_task_list'", RecyclerView.class);
        // The back button has no field on the activity; it is kept here only so unbind() can
        // remove its listener.
        viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });

    }

    @Override
    public void unbind() {
        SetTaskLoadActivity target = this.target;
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;

        target.tvTitle = null;
        target.tv_year = null;
        target.rv_task_list = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }

}
