/*
 * Connects the commit screen's layout to its activity. It looks up the title, commit label,
 * no-data label and list by id. Both the commit label and the back image are wired to
 * onViewClicked(View), which receives the clicked view so its id switch can choose between
 * finishing and committing. unbind clears the fields and detaches both listeners.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalPeopleResultCommitActivity_ViewBinding implements Unbinder {
    private ComprehensiveAppraisalPeopleResultCommitActivity target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View commitView;
    private View backView;

    public ComprehensiveAppraisalPeopleResultCommitActivity_ViewBinding(final ComprehensiveAppraisalPeopleResultCommitActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a field and a click target, so it is looked up once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // Debouncing drops rapid repeat taps, which keeps a double tap from firing two submissions
        // at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ComprehensiveAppraisalPeopleResultCommitActivity target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvNoData = null;
        target.rvList = null;

        // Listeners are detached before the view references are dropped, so neither view keeps a
        // reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
