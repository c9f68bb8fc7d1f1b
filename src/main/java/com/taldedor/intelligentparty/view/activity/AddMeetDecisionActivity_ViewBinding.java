/*
 * Binds the views of AddMeetDecisionActivity's layout to its fields and routes clicks on five
 * views to its handler methods, then undoes both in unbind. The constructor looks each view up by
 * resource id in source, casting it where a field needs a concrete type. It keeps every clickable
 * view in a private field so that unbind can detach its listener later. unbind may run only once;
 * a second call throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetDecisionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind nulls it first, so a later call can detect that the
     * bindings are already gone.
     */
    private AddMeetDecisionActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View viewLinearTime, viewImgBack, viewBtnAddAdd, viewBtnCancel, viewLinearPeople;

    public AddMeetDecisionActivity_ViewBinding(final AddMeetDecisionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // linear_time is both a field and a click target, so it is found once and then cast. The
        // description string names both in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.linear_time, "field 'linear_time' and method 'addTime'");
        target.linear_time = Utils.castView(view, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
        viewLinearTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTime(v);
            }
        });
        target.txt_end_people = Utils.findRequiredViewAsType(source, R.id.txt_end_people, "field 'txt_end_people'", TextView.class);
        target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
        // img_back, btn_add_add, btn_add_cancel and linear_people have no field in the activity
        // and are looked up only to attach handlers.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'addDecision'");
        viewBtnAddAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addDecision(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_people, "method 'addPeople'");
        viewLinearPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPeople(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMeetDecisionActivity target = this.target;
        // Guards against a double unbind, which would otherwise null already-cleared fields and
        // dereference the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.linear_time = null;
        target.txt_end_people = null;
        target.txt_start_time = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous classes that point back at the activity.
        viewLinearTime.setOnClickListener(null);
        viewLinearTime = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnAddAdd.setOnClickListener(null);
        viewBtnAddAdd = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewLinearPeople.setOnClickListener(null);
        viewLinearPeople = null;
    }
}
