/*
 * Connects an AddEditFragment to its layout: the constructor looks up each view by id in source,
 * stores it in the fragment's matching field, and gives six views a click listener forwarding to
 * the fragment's single onViewClicked. The required-view lookups throw when an id is missing or
 * the view has the wrong type, so layout and fields must stay in step. A single unbind call
 * afterwards undoes all of it.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddEditFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here marks the bindings as already
     * cleared.
     */
    private AddEditFragment target;

    /**
     * Views that got click listeners, kept so unbind can remove them, including the save view,
     * which has no field on the fragment.
     */
    private View tvDeleteView;
    private View llNameView;
    private View llEndTimeView;
    private View llStartTimeView;
    private View llAlertView;
    private View tvSaveView;

    /**
     * target is final so the anonymous listeners can capture it; each listener keeps the fragment
     * reachable from its view until unbind removes it.
     */
    public AddEditFragment_ViewBinding(final AddEditFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so each lookup is saved to
        // its own field before the next overwrites it.
        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        // The quoted text only describes the binding for the failure message; it does not affect
        // which view is found.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
        // reaches onViewClicked once; every listener passes the clicked view, which is how the one
        // handler tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onViewClicked'");
        target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        llNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_user_1 = Utils.findRequiredViewAsType(source, R.id.iv_user_1, "field 'iv_user_1'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onViewClicked'");
        target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onViewClicked'");
        target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_alert, "field 'll_alert' and method 'onViewClicked'");
        target.ll_alert = Utils.castView(view, R.id.ll_alert, "field 'll_alert'", LinearLayout.class);
        llAlertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_alert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tv_alert'", TextView.class);
        // The three toggle buttons get no listener here, so any reaction to their state must be
        // set up by the fragment itself.
        target.tBtn_create = Utils.findRequiredViewAsType(source, R.id.tBtn_create, "field 'tBtn_create'", IosLikeToggleButton.class);
        target.tBtn_fuze = Utils.findRequiredViewAsType(source, R.id.tBtn_fuze, "field 'tBtn_fuze'", IosLikeToggleButton.class);
        target.tBtn_canyu = Utils.findRequiredViewAsType(source, R.id.tBtn_canyu, "field 'tBtn_canyu'", IosLikeToggleButton.class);
        // Bound for its click only: the fragment has no field for this view, so tvSaveView is the
        // sole reference later used to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as finished while the remaining steps work on the
        // local copy.
        this.target = null;

        // Nulling these drops the fragment's references to the old view hierarchy; fragment code
        // touching them after unbind gets a NullPointerException.
        target.etTitle = null;
        target.etContent = null;
        target.rvPeople = null;
        target.tvDelete = null;
        target.ll_name = null;
        target.iv_user_1 = null;
        target.tv_name = null;
        target.ll_end_time = null;
        target.tv_end_time = null;
        target.ll_start_time = null;
        target.tv_start_time = null;
        target.ll_alert = null;
        target.tv_alert = null;
        target.tBtn_create = null;
        target.tBtn_fuze = null;
        target.tBtn_canyu = null;


        // Removing each listener also drops the anonymous object that captured target, so the
        // views stop holding the fragment.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llAlertView.setOnClickListener(null);
        llAlertView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
