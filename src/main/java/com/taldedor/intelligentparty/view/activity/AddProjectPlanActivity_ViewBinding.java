/*
 * Connects AddProjectPlanActivity's annotated fields to views in the inflated layout and sends
 * clicks on five views to its handler methods; unbind undoes both. The constructor looks up each
 * id in source and casts it to the field's type. For clickable views it also keeps the view in a
 * field so the listener can be removed later. unbind can run only once: a second call throws
 * because target has already been cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddProjectPlanActivity_ViewBinding implements Unbinder {
    private AddProjectPlanActivity target;

    /**
     * Kept because unbind must remove these listeners after the target's own field references have
     * been nulled.
     */
    private View startTimeView;
    private View endTimeView;
    private View executorView;
    private View addView;
    private View cancelView;

    /**
     * findRequiredView throws if an id is absent from source, naming the field in its message, so
     * the layout must contain every id listed here.
     */
    public AddProjectPlanActivity_ViewBinding(final AddProjectPlanActivity target, View source) {
        this.target = target;

        View view;
        target.txtAddTitle = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txtAddTitle'", EditText.class);
        target.txtAddStartTime = Utils.findRequiredViewAsType(source, R.id.txt_add_start_time, "field 'txtAddStartTime'", TextView.class);
        target.txtAddStartDate = Utils.findRequiredViewAsType(source, R.id.txt_add_start_date, "field 'txtAddStartDate'", TextView.class);
        // Clickable row: it is looked up once, cast for the field, kept for unbind and given a
        // listener that calls setStartTime.
        view = Utils.findRequiredView(source, R.id.ll_add_start_time, "field 'llAddStartTime' and method 'setStartTime'");
        target.llAddStartTime = Utils.castView(view, R.id.ll_add_start_time, "field 'llAddStartTime'", LinearLayout.class);
        startTimeView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setStartTime(v);
            }
        });
        target.txtAddEndTime = Utils.findRequiredViewAsType(source, R.id.txt_add_end_time, "field 'txtAddEndTime'", TextView.class);
        target.txtAddEndDate = Utils.findRequiredViewAsType(source, R.id.txt_add_end_date, "field 'txtAddEndDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_end_time, "field 'llAddEndTime' and method 'setEndTime'");
        target.llAddEndTime = Utils.castView(view, R.id.ll_add_end_time, "field 'llAddEndTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setEndTime(v);
            }
        });
        target.txtAddContent = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txtAddContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_add_plan_executor, "field 'llExecutor' and method 'getExecutorList'");
        target.llExecutor = Utils.castView(view,R.id.ll_add_plan_executor,"field 'llExecutor'", LinearLayout.class);
        executorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getExecutorList(v);
            }
        });
        target.tvExecutor = Utils.findRequiredViewAsType(source,R.id.tv_add_plan_executor,"field 'tvExecutor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btnAddAdd' and method 'addProjectPlan'");
        target.btnAddAdd = Utils.castView(view, R.id.btn_add_add, "field 'btnAddAdd'", Button.class);
        addView = view;
        // The add button handles both create and update; addProjectPlan chooses between them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addProjectPlan(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_cancel, "field 'btnAddCancel' and method 'cancel'");
        target.btnAddCancel = Utils.castView(view, R.id.btn_add_cancel, "field 'btnAddCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
        target.activityAddEvent = Utils.findRequiredViewAsType(source, R.id.activity_add_event, "field 'activityAddEvent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddProjectPlanActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call reaches the guard above.
        this.target = null;

        target.txtAddTitle = null;
        target.txtAddStartTime = null;
        target.txtAddStartDate = null;
        target.llAddStartTime = null;
        target.txtAddEndTime = null;
        target.txtAddEndDate = null;
        target.llAddEndTime = null;
        target.txtAddContent = null;
        target.llExecutor = null;
        target.tvExecutor = null;
        target.btnAddAdd = null;
        target.btnAddCancel = null;
        target.activityAddEvent = null;

        // Removing the listeners drops the anonymous classes that hold a reference to target.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        executorView.setOnClickListener(null);
        executorView = null;
        addView.setOnClickListener(null);
        addView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
