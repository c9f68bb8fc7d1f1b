/*
 * Connects ScheduleDelayActivity's fields to the views in its layout and routes three clickable
 * views to back, add and delay. Each required lookup throws if its id is missing or the view has
 * the wrong type, and names the field in that error. unbind clears the activity's fields and
 * detaches the three listeners so they no longer hold the activity, and it throws if it is called
 * a second time.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleDelayActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets unbind detect a repeated call.
     */
    private ScheduleDelayActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewIvBack;
    private View viewTvIconRightText;
    private View viewRelDelay;

    public ScheduleDelayActivity_ViewBinding(final ScheduleDelayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
        target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
        viewTvIconRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add(v);
            }
        });
        // rel_delay opens the time picker through delay, so the picker has to exist before this
        // row is tapped.
        view = Utils.findRequiredView(source, R.id.rel_delay, "field 'rel_delay' and method 'delay'");
        target.rel_delay = Utils.castView(view, R.id.rel_delay, "field 'rel_delay'", RelativeLayout.class);
        viewRelDelay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delay(v);
            }
        });
        // The two inputs that submitDelay reads back when saving.
        target.delay_text = Utils.findRequiredViewAsType(source, R.id.delay_text, "field 'delay_text'", TextView.class);
        target.delay_reason = Utils.findRequiredViewAsType(source, R.id.delay_reason, "field 'delay_reason'", EditText.class);
    }

    @Override
    public void unbind() {
        ScheduleDelayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tvTitle = null;
        target.tv_icon_right_text = null;
        target.rel_delay = null;
        target.delay_text = null;
        target.delay_reason = null;

        // Each listener captures target, so it is removed from its view as well as the field being
        // cleared.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvIconRightText.setOnClickListener(null);
        viewTvIconRightText = null;
        viewRelDelay.setOnClickListener(null);
        viewRelDelay = null;
    }
}
