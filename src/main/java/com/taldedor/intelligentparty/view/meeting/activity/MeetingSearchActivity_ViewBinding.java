/*
 * Finds MeetingSearchActivity's search field, result count, no-data label, search button and list
 * in the source view and stores them in the activity's fields. Clicks on the search and back
 * buttons go to onViewClicked with the clicked view, and the activity chooses its action from that
 * view's id. unbind nulls the fields and removes both listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class MeetingSearchActivity_ViewBinding implements Unbinder {
    private MeetingSearchActivity target;

    /**
     * Listener targets kept here because unbind nulls target.tvSearch, and the back view has no
     * field in the activity.
     */
    private View viewTvSearch;
    private View viewIvBack;

    public MeetingSearchActivity_ViewBinding(MeetingSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View view;
        // tv_search is both a field and a click target, so it is found once as a plain View;
        // castView then checks that it is a TextView before storing it.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.viewTvSearch = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets the activity's switch on getId tell the two
                // buttons apart.
                target.onViewClicked(p0);
            }
        });
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeetingSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.etSearch = null;
        target.tvSearchResult = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.recycle = null;
        
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
