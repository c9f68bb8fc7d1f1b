/*
 * Wires AddTargetIndexActivity to its layout: the constructor looks up five views in the source
 * view and stores them in the activity's fields. It then attaches click listeners to the back icon
 * and the save text, and both listeners forward to onViewClicked. References to the two clickable
 * views are kept so unbind can detach their listeners. unbind may run only once: it nulls the
 * activity's view fields and removes both listeners.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddTargetIndexActivity_ViewBinding implements Unbinder {
    private AddTargetIndexActivity target;

    private View viewBack;
    private View viewSave;

    public AddTargetIndexActivity_ViewBinding(final AddTargetIndexActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the field when the id is
        // missing or the view has another type, so layout ids and field types must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", VoiceEditText.class);
        target.tbStatus = Utils.findRequiredViewAsType(source, R.id.tb_status, "field 'tbStatus'", IosLikeToggleButton.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener lets one click through and drops quick repeats, so a fast double
        // tap on back or save does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail fast
        // with IllegalStateException instead of touching released views.
        AddTargetIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;
        target.etDes = null;
        target.tbStatus = null;
        target.tvStatus = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
