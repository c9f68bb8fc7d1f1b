/*
 * Connects the search screen's layout to its activity. The constructor finds the search field,
 * result count, no-data text, search button and list by id and stores them in the activity's
 * fields. It sends taps on the search button and the back button to onViewClicked, which tells
 * them apart by view id. unbind clears the fields and both listeners, and it throws if the binding
 * was already cleared.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class CadreAssessmentSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private CadreAssessmentSearchActivity target;

    /**
     * Both views are kept only so unbind can detach their listeners.
     */
    private View viewTvSearch;
    private View viewIvBack;

    public CadreAssessmentSearchActivity_ViewBinding(final CadreAssessmentSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The search button is both a bound field and a click target, so it is found once and then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // Debounced, so a quick double tap on search sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearchResult = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.recycle = null;

        // Listeners are removed before the references are dropped, so a tap after unbind cannot
        // reach the cleared activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
