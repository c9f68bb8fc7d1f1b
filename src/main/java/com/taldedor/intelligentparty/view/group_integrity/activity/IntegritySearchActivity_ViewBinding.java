/*
 * Binds IntegritySearchActivity's views from a root view and routes clicks on the search text and
 * the back icon to onViewClicked through ButterKnife's debouncing listener. The constructor fills
 * the activity's fields and attaches both listeners. unbind reverses that by nulling the fields
 * and detaching the listeners, and it can run only once.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class IntegritySearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings were already released, so a second
     * unbind throws.
     */
    private IntegritySearchActivity target;
    private View viewTvSearch; // This used for saving the search view reference
    private View viewIvBack; // This used for saving the back view reference

    public IntegritySearchActivity_ViewBinding(final IntegritySearchActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // description string names the field in that error.
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        activity.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'",
                TextView.class);
        activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);

        // Setup click listener for search view
        View searchView = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        // tv_search is both a bound field and a click target, so it is looked up once, cast for
        // the field, and the same view receives the listener.
        activity.tvSearch = Utils.castView(searchView, R.id.tv_search, "field 'tvSearch'",
                TextView.class);
        viewTvSearch = searchView;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on search does not start two requests.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);

        // Setup click listener for back view
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The back icon has only a click handler and no field, so only its view reference is kept
        // for unbind.
        viewIvBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntegritySearchActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so the guard above trips if unbind is entered again.
        this.target = null;

        activity.etSearch = null;
        activity.tvSearchResult = null;
        activity.tvNoData = null;
        activity.tvSearch = null;
        activity.recycle = null;

        // The listeners are removed through the stored views because the back icon has no field on
        // the activity to reach it by.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
