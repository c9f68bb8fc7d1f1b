/*
 * Connects TaskDetailsActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each id in the source view, assigns the activity fields, and forwards
 * clicks from the five clickable views to onViewClicked. It keeps a reference to each clickable
 * view so that unbind() can later clear the activity fields, detach those listeners and release
 * the activity. unbind() may run only once per binding.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second call is detected.
     */
    private TaskDetailsActivity target;

    /**
     * Held only so that unbind can detach each click listener.
     */
    private View backView;
    private View commitView;
    private View selectFileView;
    private View deleteView;

    private View saveView;

    /**
     * The findRequired lookups fail with an error that includes the given field or method
     * description if an id is missing from the layout.
     */
    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view on to
        // onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_file,
                "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file,
                "field 'tvSelectFile'", TextView.class);
        selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field, so it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first so that any later call throws the already-cleared error.
        TaskDetailsActivity target = this.target;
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

        // Detaching the listeners removes the references these views hold back to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        selectFileView.setOnClickListener(null);
        selectFileView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
