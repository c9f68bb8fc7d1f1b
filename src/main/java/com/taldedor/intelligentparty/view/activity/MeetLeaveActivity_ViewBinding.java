/*
 * Connects MeetLeaveActivity to its layout. tvTitle and the EditText txt_add_title are assigned by
 * id. The back arrow, cancel and submit buttons get debounced listeners that call onClick,
 * onCancel and onLeave. unbind clears both fields, detaches the three listeners and drops the
 * activity, and it throws if called again.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetLeaveActivity_ViewBinding implements Unbinder {
    private MeetLeaveActivity target;

    /**
     * These three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBtnAddCancel;
    private View viewBtnAddAdd;
    private View viewImgBack;

    public MeetLeaveActivity_ViewBinding(final MeetLeaveActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up as an EditText to match the activity's field type; a plain TextView at this id
        // makes binding throw.
        target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_cancel, "method 'onCancel'");
        viewBtnAddCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel(v);
            }
        });
        // The debounce stops a rapid double tap on submit from calling onLeave twice in one go.
        view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'onLeave'");
        viewBtnAddAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeave(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetLeaveActivity target = this.target;
        // Fails fast if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.txt_add_title = null;

        // Removing the listeners drops the references they hold to the activity.
        viewBtnAddCancel.setOnClickListener(null);
        viewBtnAddCancel = null;
        viewBtnAddAdd.setOnClickListener(null);
        viewBtnAddAdd = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
