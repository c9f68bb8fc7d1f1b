/*
 * Binds AddMeetingSummarizeActivity's text field, title and attachment grid from the given root
 * and routes four clicks, confirm, cancel, back and file selection, to its methods through
 * debouncing listeners. Each clicked view is kept in a private field so that unbind, which may run
 * only once, can detach its listener and drop it along with the activity's view fields.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetingSummarizeActivity_ViewBinding implements Unbinder {
    private AddMeetingSummarizeActivity target;

    private View viewConfirm;
    private View viewCancel;
    private View viewBack;
    private View viewSelectFile;

    /**
     * Every lookup is required, so a missing id makes construction fail with the quoted field or
     * method name in the error.
     */
    public AddMeetingSummarizeActivity_ViewBinding(AddMeetingSummarizeActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);

        View view;
        // The confirm button has no activity field; this stored reference is the only one kept for
        // it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_file, "method 'selectFile'");
        viewSelectFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFile();
            }
        });
    }

    @Override
    public void unbind() {
        AddMeetingSummarizeActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tv_title = null;
        target.rv_enclosure = null;

        // Listeners are removed before the views are dropped, so the views stop holding references
        // back to the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSelectFile.setOnClickListener(null);
        viewSelectFile = null;
    }
}
