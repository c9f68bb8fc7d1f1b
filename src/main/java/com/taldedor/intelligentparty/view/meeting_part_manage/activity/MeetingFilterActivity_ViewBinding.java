/*
 * Connects the views of the meeting filter screen to the fields of MeetingFilterActivity and sends
 * clicks on five of them to its single onViewClicked handler. The constructor fills the activity's
 * fields from the inflated source view and keeps each clickable view so that unbind can later
 * detach its listener. Call unbind once only, after the activity no longer needs its views. It
 * nulls the fields and drops the listeners.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

/**
 * @ClassName MeetingFilterActivity_ViewBinding
 */
public class MeetingFilterActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity being bound. It is set to null in unbind, so a null value means
     * unbinding has already happened.
     */
    private MeetingFilterActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners. They are not
     * exposed to the activity.
     */
    private View commitView;
    private View endTimeView;
    private View backView;
    private View columnView;
    private View typeView;

    public MeetingFilterActivity_ViewBinding(final MeetingFilterActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is absent from the layout or the view
        // has the wrong type. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the tvCommit field and its click listener, so the view is
        // cast and wired from the same reference.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tv_time field is filled from the tv_column_name id, not from an id named after the
        // field.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tv_time'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
        target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onViewClicked'");
        target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // The back, column and type views get a click listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
        columnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetingFilterActivity target = this.target;
        // A second unbind call fails here rather than running into null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are cleared, so the guard above already holds
        // for any later call.
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tv_time = null;
        target.tvType = null;
        target.etName = null;
        target.llTypeLayout = null;
        target.ll_end_time = null;
        target.tv_end_time = null;

        // Removing each listener drops the anonymous class that still refers to the activity, and
        // then the stored view reference is released.
        commitView.setOnClickListener(null);
        commitView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        columnView.setOnClickListener(null);
        columnView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
