/*
 * Connects PeopleManuscriptStatisticsActivity to its layout in the Butter Knife style. The
 * constructor finds each annotated view in source, stores it in the activity's field, and attaches
 * click listeners that call clickMore, filter and close. unbind may be called only once; it clears
 * the activity's view fields and removes the listeners so the views are released.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PeopleManuscriptStatisticsActivity_ViewBinding implements Unbinder {
    private PeopleManuscriptStatisticsActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View moreView;

    private View filterView;

    private View backView;

    public PeopleManuscriptStatisticsActivity_ViewBinding(final PeopleManuscriptStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // One lookup serves both the ivMore field and the clickMore handler. Required lookups fail
        // at bind time if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'clickMore'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // finished dispatching, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'filter'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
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
        PeopleManuscriptStatisticsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of writing to fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNoData = null;
        target.rvList = null;
        target.tvName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivMore = null;

        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
