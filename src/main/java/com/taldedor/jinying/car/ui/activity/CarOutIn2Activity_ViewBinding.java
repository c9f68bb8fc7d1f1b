/*
 * ButterKnife binding for CarOutIn2Activity. The constructor finds each required view in the
 * source view by id and stores it in the activity's package-visible fields. The start-time,
 * end-time and action views also get click listeners that call updateStartTime, updateEndTime and
 * skip, and those views are kept here so unbind can detach them. unbind nulls every field and
 * listener and may be called only once.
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

public class CarOutIn2Activity_ViewBinding implements Unbinder {
    private CarOutIn2Activity target;

    private View startTimeView;
    private View endTimeView;
    private View typeView;

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type. The quoted
     * field and method names are used only in that error message.
     */
    public CarOutIn2Activity_ViewBinding(final CarOutIn2Activity target, View source) {
        this.target = target;

        target.tv_car_numner = Utils.findRequiredViewAsType(source, R.id.tv_car_numner, "field 'tv_car_numner'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_car_type1 = Utils.findRequiredViewAsType(source, R.id.tv_car_type1, "field 'tv_car_type1'", TextView.class);
        target.lv_out_in_info = Utils.findRequiredViewAsType(source, R.id.lv_out_in_info, "field 'lv_out_in_info'", ListView.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and kept so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.et_start_time, "field 'et_start_time' and method 'updateStartTime'");
        target.et_start_time = Utils.castView(view, R.id.et_start_time, "field 'et_start_time'", TextView.class);
        startTimeView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap opens one
        // picker instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_time, "field 'et_end_time' and method 'updateEndTime'");
        target.et_end_time = Utils.castView(view, R.id.et_end_time, "field 'et_end_time'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'skip'");
        target.btn_type = Utils.castView(view, R.id.btn_type, "field 'btn_type'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skip();
            }
        });
        target.rb_maintain = Utils.findRequiredViewAsType(source, R.id.rb_maintain, "field 'rb_maintain'", CheckBox.class);
        target.rb_engine = Utils.findRequiredViewAsType(source, R.id.rb_engine, "field 'rb_engine'", CheckBox.class);
        target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        CarOutIn2Activity target = this.target;
        // A second call throws instead of failing on the already-nulled listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the check above.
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

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
