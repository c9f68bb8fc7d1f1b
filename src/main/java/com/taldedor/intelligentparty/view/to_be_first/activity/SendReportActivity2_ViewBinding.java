/*
 * Connects SendReportActivity2's annotated fields and click handler to its layout as a ButterKnife
 * Unbinder. The constructor finds each required view by id, stores it on the activity and, for the
 * five clickable views, attaches a listener that calls onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class SendReportActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SendReportActivity2 target;

    /**
     * The clickable views are held here so unbind can detach their listeners, including back and
     * save, which have no field on the activity.
     */
    private View commitView;
    private View selectFileView;
    private View deleteView;
    private View backView;
    private View saveView;

    public SendReportActivity2_ViewBinding(final SendReportActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, and the description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from
        // starting two submissions or deletions.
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
        // Back and save are looked up only to attach listeners, because the activity declares no
        // field for them.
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
        SendReportActivity2 target = this.target;
        // Calling unbind a second time throws instead of failing silently.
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

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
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
