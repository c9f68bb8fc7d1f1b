/*
 * Binds the activity's view fields and click handlers to the inflated layout, and removes them
 * again on unbind. The constructor looks up each view by id, assigns the fields, and attaches
 * debounced listeners that call more, filter and close on the target. The clickable views are kept
 * so that unbind can detach their listeners. unbind may run only once, because it clears the
 * target first and a second call finds it null.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThreeMeetOneClassStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private ThreeMeetOneClassStatisticsActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners.
     */
    private View viewMore;
    private View viewFilter;
    private View viewBack;

    public ThreeMeetOneClassStatisticsActivity_ViewBinding(final ThreeMeetOneClassStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // iv_more is both a field and a click target, so it is found once, cast to ImageView for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'more'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.more();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'filter'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ThreeMeetOneClassStatisticsActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivMore = null;

        viewMore.setOnClickListener(null);
        viewMore = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
