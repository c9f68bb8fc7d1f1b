/*
 * Binds CadreInspectVoteListActivity's fields to views under the source view. Clicks on the search
 * icon, the add icon and the back icon all go to onViewClicked, which tells them apart by view id.
 * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
 * unbind releases the fields and listeners and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreInspectVoteListActivity_ViewBinding implements Unbinder {
    private CadreInspectVoteListActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View viewIvIcon2;
    private View viewIvBack;
    private View viewIvMore;

    public CadreInspectVoteListActivity_ViewBinding(final CadreInspectVoteListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_icon2 is both a field and a click target, so it is found once, cast to ImageView, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        viewIvIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_more is handled the same way: one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The refresh layout and the no-data label are the fields the activity's callbacks
        // null-check. unbind sets both to null.
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The back icon is bound only for its click and gets no field.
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
        CadreInspectVoteListActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        viewIvIcon2.setOnClickListener(null);
        viewIvIcon2 = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
