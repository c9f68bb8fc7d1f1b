/*
 * Binds MediaPublicityActivity's annotated fields to views found under the source view. Clicks on
 * the commit and back views go to onViewClicked through debouncing listeners. The constructor
 * performs all binding. unbind clears the fields and listeners and may run only once per binding.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MediaPublicityActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses it to detect a second call.
     */
    private MediaPublicityActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View commitView;
    private View backView;

    public MediaPublicityActivity_ViewBinding(final MediaPublicityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit backs both a field and a click handler, so it is looked up once, then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rv_hori_list = Utils.findRequiredViewAsType(source, R.id.rv_hori_list, "field 'rv_hori_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // iv_back has only a click handler and no field, so only the view reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MediaPublicityActivity target = this.target;
        // A second unbind throws here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvList = null;
        target.rv_hori_list = null;
        target.refreshLayout = null;
        target.tvNoData = null;

        // Listeners are removed so the views no longer hold the activity through their click
        // handlers.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
