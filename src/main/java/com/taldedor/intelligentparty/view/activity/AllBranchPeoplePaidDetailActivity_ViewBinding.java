/*
 * Connects AllBranchPeoplePaidDetailActivity to its layout. The constructor looks up each required
 * view under source, stores it in the activity's fields, and attaches debounced click listeners
 * that call selectDate for the date label and close for the back icon. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AllBranchPeoplePaidDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private AllBranchPeoplePaidDetailActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them.
     */
    private View dateView;
    private View backView;

    public AllBranchPeoplePaidDetailActivity_ViewBinding(final AllBranchPeoplePaidDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_date is both a field and a click target, so it is looked up once, then cast, and that
        // same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        dateView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after a
        // click, so a quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDate();
            }
        });
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        AllBranchPeoplePaidDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvStatistics = null;

        dateView.setOnClickListener(null);
        dateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
