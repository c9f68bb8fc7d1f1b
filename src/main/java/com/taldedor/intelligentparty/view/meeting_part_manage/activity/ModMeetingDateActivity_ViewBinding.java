/*
 * Connects the title, commit and time views of the meeting time screen to fields of
 * ModMeetingDateActivity. It sends clicks on commit, back and the column row to the activity's
 * onViewClicked. unbind must be called once. It nulls those fields and removes all three
 * listeners.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * @ClassName ModMeetingDateActivity_ViewBinding
 */
public class ModMeetingDateActivity_ViewBinding implements Unbinder {
    /**
     * The target is cleared in unbind, and a null value marks the binding as released.
     */
    private ModMeetingDateActivity target;

    private View commitView;
    private View columnView;
    private View backView;

    public ModMeetingDateActivity_ViewBinding(final ModMeetingDateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_time is read from the tv_column_name id. This is the same label that the picker
        // callback updates.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tv_time'", TextView.class);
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
    }

    @Override
    public void unbind() {
        ModMeetingDateActivity target = this.target;
        // This guard makes a second unbind throw instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tv_time = null;

        // Detaching each listener releases the activity reference held by its anonymous class.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        columnView.setOnClickListener(null);
        columnView = null;
    }
}
