/*
 * Wires CooperationPeopleManageFragment to its layout with ButterKnife: the constructor looks up
 * the list by id and type and gives the add and save views debouncing click listeners that both
 * call onViewClicked. unbind reverses this once, clearing the list field and both listeners.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CooperationPeopleManageFragment_ViewBinding implements Unbinder {
    private CooperationPeopleManageFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View addPeopleView;
    private View saveView;

    public CooperationPeopleManageFragment_ViewBinding(final CooperationPeopleManageFragment target, View source) {
        this.target = target;

        target.rvCooperationPeople = Utils.findRequiredViewAsType(source, R.id.rv_cooperation_people, "field 'rvCooperationPeople'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
        addPeopleView = view;
        // DebouncingOnClickListener drops a click that comes too soon after one already handled,
        // so a quick double tap does not open the picker or save twice.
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
    }

    @Override
    public void unbind() {
        CooperationPeopleManageFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCooperationPeople = null;

        addPeopleView.setOnClickListener(null);
        addPeopleView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
