/*
 * Butter Knife binding for PartyDayStatisticsActivity. The constructor looks up each annotated
 * view by id, assigns it to the activity's field and forwards clicks on the more, filter and back
 * views to clickMore, filter and close. Required lookups fail at bind time if the layout lacks one
 * of these ids. unbind reverses every assignment and listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyDayStatisticsActivity_ViewBinding implements Unbinder {
    private PartyDayStatisticsActivity target;
    /**
     * These three views are kept only so that unbind can remove the click listeners it set.
     */
    private View moreView;
    private View filterView;
    private View closeView;

    public PartyDayStatisticsActivity_ViewBinding(PartyDayStatisticsActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // One lookup serves both the ivMore field and the clickMore handler. The description
        // string names both for the error message.
        View moreButton = Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'clickMore'");
        target.ivMore = Utils.castView(moreButton, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.moreView = moreButton;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap does not open two popups.
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMore();
            }
        });
        View filterButton = Utils.findRequiredView(view, R.id.tv_filter, "method 'filter'");
        this.filterView = filterButton;
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'close'");
        this.closeView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PartyDayStatisticsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.rvList = null;
            target.tvNoData = null;
            target.tvStartTime = null;
            target.tvEndTime = null;
            target.ivMore = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.filterView.setOnClickListener(null);
            this.filterView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
