/*
 * Connects the search activity's views to its fields and sends taps on the search and back views
 * to onViewClicked. The constructor finds each required view by id in source and stores it on
 * target. unbind undoes this: it nulls those fields and detaches both click listeners.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class DemocraticApprasialSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private DemocraticApprasialSearchActivity target;

    private View viewBack;
    private View viewSearch;

    public DemocraticApprasialSearchActivity_ViewBinding(final DemocraticApprasialSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // tv_search is both a field and a click target, so it is found once, cast into the field
        // and kept in viewSearch for unbind.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        // Debounced, so quick repeated taps do not each run onViewClicked and start duplicate
        // searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // iv_back has no field on the activity; only viewBack holds it, so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DemocraticApprasialSearchActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearchResult = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.recycle = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
