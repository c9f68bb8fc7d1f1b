/*
 * Connects CarOutInActivity's annotated fields to views found by id in source, and wires taps on
 * the start date, end date and action button to updateStartTime, updateEndTime and skip. Each
 * lookup goes through the butterknife Utils helpers, which throw when a required view is missing
 * or has the wrong type. unbind reverses all of this once, nulling the fields and detaching the
 * three listeners.
 */
package com.taldedor.jinying.car.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

public class CarOutInActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private CarOutInActivity target;
    private View viewStartTime;
    private View viewEndTime;
    private View viewBtnType;

    public CarOutInActivity_ViewBinding(final CarOutInActivity target, View source) {
        this.target = target;
        target.tv_car_numner = Utils.findRequiredViewAsType(source, R.id.tv_car_numner, "field 'tv_car_numner'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_car_type1 = Utils.findRequiredViewAsType(source, R.id.tv_car_type1, "field 'tv_car_type1'", TextView.class);
        target.lv_out_in_info = Utils.findRequiredViewAsType(source, R.id.lv_out_in_info, "field 'lv_out_in_info'", ListView.class);
        // One lookup serves both the field and its click handler; the view is kept so unbind can
        // detach the listener.
        View view = Utils.findRequiredView(source, R.id.et_start_time, "field 'et_start_time' and method 'updateStartTime'");
        target.et_start_time = Utils.castView(view, R.id.et_start_time, "field 'et_start_time'", TextView.class);
        this.viewStartTime = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_time, "field 'et_end_time' and method 'updateEndTime'");
        target.et_end_time = Utils.castView(view, R.id.et_end_time, "field 'et_end_time'", TextView.class);
        this.viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'skip'");
        target.btn_type = Utils.castView(view, R.id.btn_type, "field 'btn_type'", TextView.class);
        this.viewBtnType = view;
        // Routes taps on the action button to skip, which picks its action from the activity's
        // type and status.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skip();
            }
        });
        // The remaining fields get no listeners and need only a typed lookup.
        target.rb_maintain = Utils.findRequiredViewAsType(source, R.id.rb_maintain, "field 'rb_maintain'", CheckBox.class);
        target.rb_engine = Utils.findRequiredViewAsType(source, R.id.rb_engine, "field 'rb_engine'", CheckBox.class);
        target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        CarOutInActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_car_numner = null;
            target.tv_car_type = null;
            target.tv_car_type1 = null;
            target.lv_out_in_info = null;
            target.et_start_time = null;
            target.et_end_time = null;
            target.btn_type = null;
            target.rb_maintain = null;
            target.rb_engine = null;
            target.tv_speed = null;
            target.tv_status = null;
            target.mMapView = null;
            // Removing the listeners stops these views from referring to the activity through the
            // anonymous click handlers.
            this.viewStartTime.setOnClickListener(null);
            this.viewStartTime = null;
            this.viewEndTime.setOnClickListener(null);
            this.viewEndTime = null;
            this.viewBtnType.setOnClickListener(null);
            this.viewBtnType = null;
        }
    }
}
