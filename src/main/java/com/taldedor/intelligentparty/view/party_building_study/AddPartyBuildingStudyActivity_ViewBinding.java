/*
 * Connects the activity's view fields and click handlers to the views under a given root view, and
 * undoes this in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. It also attaches a debouncing click listener that forwards to
 * onViewClicked for all six clickable ids. unbind clears both the fields and the listeners and can
 * run only once.
 */
package com.taldedor.intelligentparty.view.party_building_study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddPartyBuildingStudyActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind; a second unbind call finds it null and throws.
     */
    private AddPartyBuildingStudyActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners; three of them also have no
     * field on the activity.
     */
    private View commitView;
    private View selectFileView;
    private View deleteView;
    private View backView;
    private View saveView;
    private View mainFileView;

    public AddPartyBuildingStudyActivity_ViewBinding(final AddPartyBuildingStudyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap starts only one submit or delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivMainFileType = Utils.findRequiredViewAsType(source, R.id.iv_main_file_type, "field 'ivMainFileType'", ImageView.class);
        target.tvMainFileName = Utils.findRequiredViewAsType(source, R.id.tv_main_file_name, "field 'tvMainFileName'", TextView.class);

        // Back, save and the main-file row are bound only for clicks; the activity keeps no field
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_main_file, "method 'onViewClicked'");
        mainFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddPartyBuildingStudyActivity target = this.target;
        // The target is read into a local variable first because the field is nulled right after,
        // while the views still need clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;
        target.tvDelete = null;
        target.ivMainFileType = null;
        target.tvMainFileName = null;

        // Removing each listener stops the views from keeping a reference to the activity through
        // the forwarding callback.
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
        mainFileView.setOnClickListener(null);
        mainFileView = null;
    }
}
