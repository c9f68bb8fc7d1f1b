/*
 * Connects AddCorrectTaskActivity's layout to its annotated fields and click handler. The
 * constructor finds each required view by id, casts it and stores it in the target. It sends
 * clicks on seven views (commit, back, date row, remind time row, remind cycle row, add-people row
 * and cancel) to target.onViewClicked. unbind undoes this once: it clears the target's eight view
 * fields and detaches all seven listeners.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCorrectTaskActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; it being null is what makes a second unbind call throw
     * IllegalStateException.
     */
    private AddCorrectTaskActivity target;

    /**
     * These are the seven views that got listeners, kept so unbind can clear them; only commitView
     * also backs a field on the target.
     */
    private View commitView;
    private View backView;
    private View selectDateView;
    private View remindTimeView;
    private View remindCycleView;
    private View addCorrectPeopleView;
    private View cancelView;

    public AddCorrectTaskActivity_ViewBinding(final AddCorrectTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The commit view is fetched once with findRequiredView and then cast, because it serves
        // both as the tvCommit field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // Every listener here is ButterKnife's debouncing type, so after one click, further clicks
        // on any of these views are ignored until the main thread handles the re-enable step
        // posted by the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.tvRemindCycle = Utils.findRequiredViewAsType(source, R.id.tv_remind_cycle, "field 'tvRemindCycle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every id used here.
        target.rvCorrectPeople = Utils.findRequiredViewAsType(source, R.id.rv_correct_people, "field 'rvCorrectPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The date, remind and add-people rows are only click sources; onViewClicked tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remind_time, "method 'onViewClicked'");
        remindTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remind_cycle, "method 'onViewClicked'");
        remindCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_correct_people, "method 'onViewClicked'");
        addCorrectPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the target usable for clearing fields after the binding's own
        // reference has been nulled.
        AddCorrectTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.tvDeadline = null;
        target.tvRemindTime = null;
        target.tvRemindCycle = null;
        target.etContent = null;
        target.rvCorrectPeople = null;

        // Removing each listener drops its anonymous class's reference to the activity before the
        // stored view is released.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        remindTimeView.setOnClickListener(null);
        remindTimeView = null;
        remindCycleView.setOnClickListener(null);
        remindCycleView = null;
        addCorrectPeopleView.setOnClickListener(null);
        addCorrectPeopleView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
