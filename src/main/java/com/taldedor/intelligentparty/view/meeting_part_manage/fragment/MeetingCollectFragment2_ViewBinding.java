/*
 * Connects a MeetingCollectFragment2 to its layout by looking up the list, the refresh layout and
 * the no-data text by id and storing them in the fragment, then clears those fields in unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * construction.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingCollectFragment2_ViewBinding implements Unbinder {
    private MeetingCollectFragment2 target;

    public MeetingCollectFragment2_ViewBinding(MeetingCollectFragment2 target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetingCollectFragment2 target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
