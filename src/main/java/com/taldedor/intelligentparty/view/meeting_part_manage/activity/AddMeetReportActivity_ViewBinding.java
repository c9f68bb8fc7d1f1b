/*
 * Connects AddMeetReportActivity's view fields to views found under a given root view and sends
 * clicks on five of them to its single onViewClicked handler. The constructor does all lookups and
 * listener setup at once, and unbind undoes them by clearing fields and detaching the listeners.
 * The target must not be used for view access after unbind, and unbind may run only once.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddMeetReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddMeetReportActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners, even for iv_back, which
     * has no field on the target.
     */
    private View viewTvCommit;
    private View viewTvSelectFile;
    private View viewTvDelete;
    private View viewTvSave;
    private View viewIvBack;

    public AddMeetReportActivity_ViewBinding(final AddMeetReportActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the layout lacks the id or holds a view of another
        // type, and the description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap does
        // not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        viewTvSelectFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is looked up only to attach the click handler; the activity keeps no
        // field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMeetReportActivity target = this.target;
        // Calling unbind a second time throws here, because the target reference is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;
        target.rvPeople = null;
        target.tvDelete = null;
        target.tv_save = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvSelectFile.setOnClickListener(null);
        viewTvSelectFile = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
