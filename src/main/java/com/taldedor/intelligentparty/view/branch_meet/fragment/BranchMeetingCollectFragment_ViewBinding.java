/*
 * Looks up the fragment's list, refresh layout and no-data views by id and assigns them to its
 * fields; unbind clears those fields and throws if it is called twice.
 */
package com.taldedor.intelligentparty.view.branch_meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchMeetingCollectFragment_ViewBinding implements Unbinder {
    private BranchMeetingCollectFragment target;

    public BranchMeetingCollectFragment_ViewBinding(BranchMeetingCollectFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchMeetingCollectFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
