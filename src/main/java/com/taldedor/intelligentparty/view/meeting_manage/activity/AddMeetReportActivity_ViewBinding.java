/*
 * Connects the meeting report screen's views to the activity's fields and sends clicks from five
 * views to its onViewClicked; unbind undoes all of it. The constructor looks up each view once,
 * stores the clickable ones, and attaches listeners that forward to the same handler, which tells
 * the views apart by id.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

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
     * Cleared by unbind, which also serves as the marker that the bindings are gone.
     */
    private AddMeetReportActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners.
     */
    private View tvCommitView;
    private View tvSelectFileView;
    private View tvDeleteView;
    private View tvSaveView;
    private View ivBackView;

    /**
     * Required lookups throw when the layout lacks the id, naming the field or method in the
     * message; the debouncing listeners ignore rapid repeat clicks before forwarding to
     * onViewClicked.
     */
    public AddMeetReportActivity_ViewBinding(final AddMeetReportActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        // The same found view is cast to TextView for the field and also used as a click source.
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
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
        tvSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field in the activity; only its click is bound, so this binder is
        // the only holder of that view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws because target is already null. It nulls every bound activity field and
     * detaches the five listeners so neither side keeps references to the other.
     */
    @Override
    public void unbind() {
        AddMeetReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSelectFileView.setOnClickListener(null);
        tvSelectFileView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
