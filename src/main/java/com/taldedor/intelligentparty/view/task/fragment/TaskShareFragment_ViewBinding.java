/*
 * Binds TaskShareFragment's list, empty-state text and share button from a source view.
 * Share-button taps go through a debouncing listener to the fragment's click method. unbind nulls
 * the three fields, removes the listener, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskShareFragment_ViewBinding implements Unbinder {
    private TaskShareFragment target;

    /**
     * Kept so unbind can detach the listener without going through the fragment's field.
     */
    private View viewTvShare;

    public TaskShareFragment_ViewBinding(final TaskShareFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View view;
        // The same view is both the tvShare field and the click source, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'click'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaskShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
        target.tvShare = null;

        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
