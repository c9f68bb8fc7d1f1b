/*
 * Connects the screen's fields to views in the inflated layout and routes clicks on five views to
 * onViewClicked. Each lookup is required, so a layout without one of these ids fails during
 * construction with the quoted description. Back and save get click listeners but no field. unbind
 * releases every field and listener, and can run only once per binding.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddThoughtPublicityActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that the click listeners and the clearing step can reach the screen;
     * null marks the binding as released.
     */
    private AddThoughtPublicityActivity target;

    /**
     * Kept so that unbind can detach each click listener, including those on views that have no
     * field in the screen.
     */
    private View viewIvBack;
    private View viewTvDelete;
    private View viewTvSelectFile;
    private View viewTvSave;
    private View viewTvCommit;

    public AddThoughtPublicityActivity_ViewBinding(final AddThoughtPublicityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvCommit field and its click handler, so the view is cast and
        // remembered in a single step.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener drops repeated rapid clicks, which keeps one tap from starting
        // two save requests.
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
        // The back button is found only to receive a click listener, so no field on the screen is
        // assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddThoughtPublicityActivity target = this.target;
        // A second call fails, because the target reference is cleared on the first one.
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

        // Detaching the listeners stops the views from calling back into a screen whose fields are
        // now null.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvSelectFile.setOnClickListener(null);
        viewTvSelectFile = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
