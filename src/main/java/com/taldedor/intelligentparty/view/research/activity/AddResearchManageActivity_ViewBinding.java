/*
 * Connects AddResearchManageActivity's annotated fields and click handler to the views inside a
 * given root view. The constructor looks up each view, assigns it to the activity's field and
 * gives each clickable view a listener that forwards to onViewClicked. The views that have
 * listeners are kept in fields so that unbind can detach them. unbind clears the activity's fields
 * and listeners and can run only once.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddResearchManageActivity_ViewBinding implements Unbinder {
    private AddResearchManageActivity target;

    /**
     * The five view fields hold the clickable views so that unbind can remove their listeners.
     */
    private View view2131298488;

    private View view2131298956;

    private View view2131298552;

    private View view2131296936;

    private View view2131298972;

    public AddResearchManageActivity_ViewBinding(final AddResearchManageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type, and the quoted field name appears in the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131298488 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap cannot submit
        // or delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        view2131298956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131298552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and save have no field on the activity; only their click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131298972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddResearchManageActivity target = this.target;
        // A second unbind throws because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are set to null so they no longer reference the destroyed
        // layout.
        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;
        target.rvPeople = null;
        target.tvDelete = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // forwarding callbacks.
        view2131298488.setOnClickListener(null);
        view2131298488 = null;
        view2131298956.setOnClickListener(null);
        view2131298956 = null;
        view2131298552.setOnClickListener(null);
        view2131298552 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131298972.setOnClickListener(null);
        view2131298972 = null;
    }
}
