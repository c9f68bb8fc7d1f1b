/*
 * Attaches IntegrityTranspondActivity's title, commit and selected-people views from a root view.
 * It forwards clicks on the commit text, the back icon and the people row to onViewClicked, which
 * tells them apart by view id. unbind clears the three fields, detaches the three listeners and
 * can run only once.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IntegrityTranspondActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected and rejected with an
     * exception.
     */
    private IntegrityTranspondActivity target;
    private View viewTvCommit; // This used for saving the commit button view reference
    private View viewIvBack; // This used for saving the back navigation view reference
    private View viewLlPeopleSelect; // This used for saving the people selection view reference

    public IntegrityTranspondActivity_ViewBinding(final IntegrityTranspondActivity activity, View source) {
        this.target = activity;
        // Each required lookup fails with the quoted field description if the layout lacks the id
        // or the view has another type.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // Setup click listener for the commit button
        View commitButton = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        // tv_commit is both a field and a click target, so one lookup serves both the cast field
        // and the listener.
        activity.tvCommit = Utils.castView(commitButton, R.id.tv_commit, "field 'tvCommit'",
                TextView.class);
        viewTvCommit = commitButton;
        // The debouncing listener ignores repeated taps until the current click has been handled,
        // which keeps a double tap from calling submitReport twice.
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);

        // Setup click listener for back navigation
        View backNavigation = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The back icon and the people row have no fields on the activity; only their views are
        // stored, so unbind can detach their listeners.
        viewIvBack = backNavigation;
        backNavigation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // Setup click listener for people selection
        View peopleSelection = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
        viewLlPeopleSelect = peopleSelection;
        peopleSelection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntegrityTranspondActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the guard above trips if unbind is called again.
        this.target = null;

        activity.tvTitle = null;
        activity.tvCommit = null;
        activity.tvSelectPeople = null;

        // Each stored view loses its listener and its reference, so the views no longer call into
        // the activity after unbind.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        viewLlPeopleSelect.setOnClickListener(null);
        viewLlPeopleSelect = null;
    }
}
