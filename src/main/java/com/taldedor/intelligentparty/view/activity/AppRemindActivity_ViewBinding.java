/*
 * Binds AppRemindActivity's list and title fields from source and sends debounced clicks on the
 * back image to back(v), along with the clicked view.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppRemindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as released.
     */
    private AppRemindActivity target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View backView;

    public AppRemindActivity_ViewBinding(final AppRemindActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if rv_remind_list is missing from source
        // or is not a RecyclerView.
        target.remindList = Utils.findRequiredViewAsType(source, R.id.rv_remind_list, "field 'remindList'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppRemindActivity target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remindList = null;
        target.title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
