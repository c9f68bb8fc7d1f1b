/*
 * Butter Knife binding for SelectPeopleStep3Activity: it fills the list, title, confirm and
 * select-all view fields from the source view. It routes clicks on the confirm label, the
 * select-all label and the back icon to confirmSelect, select and close through debouncing
 * listeners. unbind nulls the fields and detaches the three listeners.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleStep3Activity_ViewBinding implements Unbinder {
    private SelectPeopleStep3Activity activity;
    /**
     * The three clickable views are kept here so unbind can remove their listeners even after the
     * activity's own fields are nulled.
     */
    private View viewConfirmSelect;
    private View viewCommit;
    private View viewBack;

    public SelectPeopleStep3Activity_ViewBinding(final SelectPeopleStep3Activity activity, View source) {
        this.activity = activity;
        activity.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the field and the click handler. castView then checks that
        // the found view really is a TextView before assigning it.
        View confirmSelectView = Utils.findRequiredView(source, R.id.tv_confirm_select, "field 'tvConfirmSelect' and method 'confirmSelect'");
        activity.tvConfirmSelect = Utils.castView(confirmSelectView, R.id.tv_confirm_select, "field 'tvConfirmSelect'", TextView.class);
        this.viewConfirmSelect = confirmSelectView;
        confirmSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.confirmSelect();
            }
        });
        View commitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'select'");
        activity.tvCommit = Utils.castView(commitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.viewCommit = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.select();
            }
        });
        // The back icon has no field in the activity, so it is only looked up for its click
        // handler.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.close();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPeopleStep3Activity source = this.activity;
        // A second unbind finds the activity reference already null and throws.
        if (source == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.activity = null;
            source.rvPeopleList = null;
            source.tvTitle = null;
            source.tvConfirmSelect = null;
            source.tvCommit = null;
            this.viewConfirmSelect.setOnClickListener(null);
            this.viewConfirmSelect = null;
            this.viewCommit.setOnClickListener(null);
            this.viewCommit = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
