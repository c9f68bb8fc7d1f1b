/*
 * Connects DemocraticApprasialSearchActivity3's annotated fields and click handler to the views of
 * its layout. The constructor looks up each view by id and assigns it to the activity field. It
 * also routes clicks on the search and back views through debouncing listeners to onViewClicked.
 * unbind reverses this once: it nulls the fields and removes both listeners, and a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class DemocraticApprasialSearchActivity3_ViewBinding implements Unbinder {
    private DemocraticApprasialSearchActivity3 target;

    /**
     * Kept so unbind can detach the click listeners; the back view has no activity field of its
     * own.
     */
    private View viewSearch;
    private View viewBack;

    public DemocraticApprasialSearchActivity3_ViewBinding(final DemocraticApprasialSearchActivity3 target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // Fetched as a plain View first so the same object can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        // Butterknife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, which limits double-tap duplicate searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // The back button only gets a click handler and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DemocraticApprasialSearchActivity3 target = this.target;
        // The binding is single-use, so a repeated unbind fails here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearchResult = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.recycle = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
