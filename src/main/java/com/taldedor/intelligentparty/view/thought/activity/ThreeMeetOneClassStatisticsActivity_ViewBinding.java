/*
 * Connects ThreeMeetOneClassStatisticsActivity to its inflated layout for ButterKnife. The
 * constructor looks up each required view, assigns it to the activity's field and attaches
 * debouncing click listeners that call more(), filter() and close(). It keeps the clicked views so
 * that unbind() can detach their listeners and clear every field it set.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 三会一课统计
 */

public class ThreeMeetOneClassStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private ThreeMeetOneClassStatisticsActivity target;
    private View filterView;
    private View moreView;
    private View backView;

    public ThreeMeetOneClassStatisticsActivity_ViewBinding(final ThreeMeetOneClassStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is missing or the view has
        // the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // iv_more is both a field and a click target, so it is looked up once and cast separately.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'more'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.more();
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

    /**
     * May be called only once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ThreeMeetOneClassStatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivMore = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the released activity.
        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
