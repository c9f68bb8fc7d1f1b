/*
 * Connects the layout to SelectPeopleGroupPeopleActivity for ButterKnife. The constructor looks up
 * each required view under source, stores it in the activity's fields, and routes taps on the
 * commit, select-all and back views to the activity's onClick through debouncing listeners. Each
 * required lookup fails if its id is missing or the view has the wrong type. unbind undoes this by
 * nulling the activity's fields and detaching the three click listeners, and may be called only
 * once.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleGroupPeopleActivity_ViewBinding implements Unbinder {
    private SelectPeopleGroupPeopleActivity target;

    /**
     * These references are kept only so unbind can detach the listeners; the back view has no
     * field in the activity, so viewIvBack is its only reference.
     */
    private View viewTvCommit;
    private View viewTvAllSelect;
    private View viewIvBack;

    public SelectPeopleGroupPeopleActivity_ViewBinding(final SelectPeopleGroupPeopleActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // DebouncingOnClickListener filters rapid repeated taps before passing the click on, so a
        // double tap on confirm does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        viewTvAllSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPeopleGroupPeopleActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvGroupName = null;
        target.tvCommit = null;
        target.rvPeopleList = null;
        target.tvAllSelect = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvAllSelect.setOnClickListener(null);
        viewTvAllSelect = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
