/*
 * Binds CancelTheTaskFragment's save button, remark input, time text and time row, and sends
 * time-row clicks to onViewClicked. The constructor fails fast if any id is missing or has the
 * wrong type. unbind nulls the four fields, removes the one listener and throws if called again.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CancelTheTaskFragment_ViewBinding implements Unbinder {
    private CancelTheTaskFragment target;

    private View viewCancelTime;

    public CancelTheTaskFragment_ViewBinding(final CancelTheTaskFragment target, View source) {
        this.target = target;

        View view;
        target.edit_task_delay_time_delete = Utils.findRequiredViewAsType(source, R.id.edit_task_delay_time_delete, "field 'edit_task_delay_time_delete'", TextView.class);
        target.editTaskDelayTitle = Utils.findRequiredViewAsType(source, R.id.edit_task_delay_title, "field 'editTaskDelayTitle'", EditText.class);
        target.buttonTaskSave = Utils.findRequiredViewAsType(source, R.id.button_task_save, "field 'buttonTaskSave'", TextView.class);
        // The row is looked up once and that same View is stored both in llEndTime and in
        // viewCancelTime, which unbind needs to remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_cancel_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_cancel_time, "field 'llEndTime'", LinearLayout.class);
        viewCancelTime = view;
        // Quick repeat taps are dropped by the debouncing listener, so the picker is not asked to
        // show twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a second unbind fail at the null check.
        CancelTheTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_task_delay_time_delete = null;
        target.editTaskDelayTitle = null;
        target.buttonTaskSave = null;
        target.llEndTime = null;

        // The listener captured the fragment, so it is removed before the old view is released.
        viewCancelTime.setOnClickListener(null);
        viewCancelTime = null;
    }
}
