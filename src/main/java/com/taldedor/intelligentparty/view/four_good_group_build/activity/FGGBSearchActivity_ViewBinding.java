/*
 * Connects the activity's views and click handlers. The constructor looks up each required view by
 * id into the target's fields and sends clicks on the search and back views to onViewClicked.
 * unbind undoes all of this.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class FGGBSearchActivity_ViewBinding implements Unbinder {
    private FGGBSearchActivity target;

    private View viewSearch;
    private View viewBack;

    /**
     * findRequiredView fails at bind time if an id is missing from the layout, so the layout must
     * contain all five ids used here.
     */
    public FGGBSearchActivity_ViewBinding(final FGGBSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The search view is both a field and a click target, so it is found once, cast for the
        // field, and its plain View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // on search sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FGGBSearchActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etSearch = null;
        target.tvSearchResult = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.recycle = null;

        // Clearing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it after unbind.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
