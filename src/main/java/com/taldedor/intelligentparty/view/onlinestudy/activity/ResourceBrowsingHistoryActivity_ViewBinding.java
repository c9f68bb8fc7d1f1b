/*
 * Binds ResourceBrowsingHistoryActivity to its views. The constructor assigns its five view fields
 * from required ids under source and forwards iv_back clicks, with the clicked view, to
 * onViewClicked. unbind nulls those fields and detaches the listener. It can succeed only once,
 * because target is cleared first and a second call throws.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceBrowsingHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as released.
     */
    private ResourceBrowsingHistoryActivity target;

    /**
     * Retained only so unbind can remove its listener.
     */
    private View backView;

    public ResourceBrowsingHistoryActivity_ViewBinding(final ResourceBrowsingHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Clicks arriving too soon after another are ignored. p0 is passed through so
        // onViewClicked can check its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResourceBrowsingHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvCommit = null;

        // Dropping the listener frees the activity reference captured by the anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
