/*
 * Binds the people grid of MeetPeopleChangeFragment and wires its confirm view to onViewClicked
 * through ButterKnife's Unbinder contract. unbind clears the grid field and the click listener,
 * and it may run only once.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetPeopleChangeFragment_ViewBinding implements Unbinder {
    private MeetPeopleChangeFragment target;

    /**
     * The confirm view has no fragment field, so this reference is the only way unbind can reach
     * it to remove the listener.
     */
    private View confirmChangeView;

    public MeetPeopleChangeFragment_ViewBinding(final MeetPeopleChangeFragment target, View source) {
        this.target = target;

        View view;
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        // This view is looked up without a type check because it serves only as a click target,
        // but a missing id still throws.
        view = Utils.findRequiredView(source, R.id.tv_confirm_change, "method 'onViewClicked'");
        confirmChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MeetPeopleChangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind call throw.
        this.target = null;

        target.rvPeopleList = null;

        confirmChangeView.setOnClickListener(null);
        confirmChangeView = null;
    }
}
