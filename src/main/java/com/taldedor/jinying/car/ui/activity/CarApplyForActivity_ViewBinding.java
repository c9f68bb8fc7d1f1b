/*
 * Connects CarApplyForActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each required view in the given root, casts it into the activity field and,
 * for the start time, end time, submit, cancel and driver views, installs a debouncing click
 * listener that calls the matching activity method. Those five clickable views are also kept here
 * so that unbind can remove their listeners after clearing the activity fields. unbind may run
 * only once per binding.
 */
package com.taldedor.jinying.car.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CarApplyForActivity_ViewBinding implements Unbinder {
    private CarApplyForActivity target;

    /**
     * Kept only so unbind can detach the listeners installed on these views.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewApplyFor;
    private View viewCancel;
    private View viewDriver;

    public CarApplyForActivity_ViewBinding(final CarApplyForActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method when the layout lacks this view, so
        // a missing id shows up when the screen binds, not at the first click.
        view = Utils.findRequiredView(source, R.id.et_start_time, "field 'et_start_time' and method 'updateStartTime'");
        target.et_start_time = Utils.castView(view, R.id.et_start_time, "field 'et_start_time'", TextView.class);
        viewStartTime = view;
        // The debouncing listener drops clicks that arrive right after another, so a quick double
        // tap does not open two pickers or send two applications.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_time, "field 'et_end_time' and method 'updateEndTime'");
        target.et_end_time = Utils.castView(view, R.id.et_end_time, "field 'et_end_time'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_for, "field 'btn_apply_for' and method 'btn_apply_for'");
        target.btn_apply_for = Utils.castView(view, R.id.btn_apply_for, "field 'btn_apply_for'", Button.class);
        viewApplyFor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_apply_for();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'back'");
        target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // These views are only assigned to fields, with no click handling; the site and reason
        // text is read later by collectFormData.
        target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
        target.tv_car_class = Utils.findRequiredViewAsType(source, R.id.tv_car_class, "field 'tv_car_class'", TextView.class);
        target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
        // The driver field is a plain TextView opened by click, because its text comes from the
        // contact picker rather than from typing.
        view = Utils.findRequiredView(source, R.id.et_driver, "field 'et_driver' and method 'selectDriver'");
        target.et_driver = Utils.castView(view, R.id.et_driver, "field 'et_driver'", TextView.class);
        viewDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDriver();
            }
        });
        target.tv_use_reason = Utils.findRequiredViewAsType(source, R.id.tv_use_reason, "field 'tv_use_reason'", EditText.class);
        // The field named gridview is bound to the gv_add id, so the field name and the id name
        // differ.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gv_add, "field 'gridview'", GridView.class);
    }

    @Override
    public void unbind() {
        CarApplyForActivity target = this.target;
        // A second unbind call fails here, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are, so the activity and its views are no longer
        // reachable from this binding.
        this.target = null;

        target.et_start_time = null;
        target.et_end_time = null;
        target.btn_apply_for = null;
        target.btn_cancle = null;
        target.tv_car_num = null;
        target.tv_car_class = null;
        target.et_site = null;
        target.et_driver = null;
        target.tv_use_reason = null;
        target.gridview = null;

        // Removing each listener drops the reference it holds to the activity, and then the stored
        // view is cleared as well.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewApplyFor.setOnClickListener(null);
        viewApplyFor = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDriver.setOnClickListener(null);
        viewDriver = null;
    }
}
