/*
 * Connects AddCadreInspectVoteActivity's view fields to views found in a source view, and sends
 * clicks on eleven of those views to the activity's onViewClicked. Each clicked view is kept so
 * that unbind can detach it later. The constructor does every lookup at once, so each referenced
 * id must exist in the layout or construction fails. unbind reverses the work by nulling the
 * activity's fields and removing the listeners. It can run only once, because it clears target
 * first.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Binds the views of AddCadreInspectVoteActivity to its fields and sends clicks from eleven views to
 * onViewClicked. unbind undoes this and may run only once per instance.
 */
public class AddCadreInspectVoteActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AddCadreInspectVoteActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; three of them
     * (back, add option, save) have no matching activity field.
     */
    private View voteTitleView;
    private View voteRuleView;
    private View voteTypeView;
    private View deadlineView;
    private View commitView;
    private View deleteView;
    private View previewView;
    private View publishView;
    private View backView;
    private View addOptionView;
    private View saveView;

    /**
     * Looks up each required view by id in source, casts it to the field's type and assigns it to
     * target. The string argument names the field or method, so a missing or wrongly typed view
     * gives a readable error. A view that also takes clicks is found once and reused for both the
     * field and the listener.
     */
    public AddCadreInspectVoteActivity_ViewBinding(AddCadreInspectVoteActivity target, View source) {
        this.target = target;

        // Plain field binding with no listener, like the lists, seek bar and count text further
        // down.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_vote_title, "field 'tvVoteTitle' and method 'onViewClicked'");
        target.tvVoteTitle = Utils.castView(view, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
        voteTitleView = view;
        // Every listener forwards to the same onViewClicked, which must tell the views apart by
        // id; the debouncing base class suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vote_rule, "field 'tvVoteRule' and method 'onViewClicked'");
        target.tvVoteRule = Utils.castView(view, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
        voteRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vote_type, "field 'tvVoteType' and method 'onViewClicked'");
        target.tvVoteType = Utils.castView(view, R.id.tv_vote_type, "field 'tvVoteType'", TextView.class);
        voteTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'onViewClicked'");
        target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        deadlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are bound as fields only and get no click listener.
        target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
        target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
        target.rvSelectPeople = Utils.findRequiredViewAsType(source, R.id.rv_select_people, "field 'rvSelectPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rsb_rangeSeekBar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.tvOptionalNum = Utils.findRequiredViewAsType(source, R.id.tv_optional_num, "field 'tvOptionalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back arrow, add-option and save views are bound only for their clicks, so the
        // activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_option, "method 'onViewClicked'");
        addOptionView = view;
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
        // Reads target into a local before clearing the field, so the rest of the method can still
        // null the activity's fields.
        AddCadreInspectVoteActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran; failing here keeps the method from calling
            // setOnClickListener on view fields that the first run already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity no longer points at the bound views through these fields.
        target.tvTitle = null;
        target.tvVoteTitle = null;
        target.tvVoteRule = null;
        target.tvVoteType = null;
        target.tvDeadline = null;
        target.rvOptionList = null;
        target.tvSelectPeople = null;
        target.rvSelectPeople = null;
        target.tvCommit = null;
        target.rangeSeekBar = null;
        target.tvOptionalNum = null;
        target.tvDelete = null;
        target.tvPreview = null;
        target.tvPublish = null;

        // Removing each listener matters because the anonymous listeners hold the activity
        // captured at binding time; nulling the view fields afterwards leaves this binding holding
        // nothing.
        voteTitleView.setOnClickListener(null);
        voteTitleView = null;
        voteRuleView.setOnClickListener(null);
        voteRuleView = null;
        voteTypeView.setOnClickListener(null);
        voteTypeView = null;
        deadlineView.setOnClickListener(null);
        deadlineView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        previewView.setOnClickListener(null);
        previewView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        backView.setOnClickListener(null);
        backView = null;
        addOptionView.setOnClickListener(null);
        addOptionView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
