/*
 * Connects a MeetingFragment to its layout by storing the list, the no-data text and the refresh
 * layout, each found by a required, typed id lookup, and sets those fields back to null in unbind.
 * The fragment's network callbacks check for that null.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingFragment_ViewBinding implements Unbinder {
    private MeetingFragment target;

    public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
        this.target = target;

        target.rv_meeting_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_list, "field 'rv_meeting_list'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MeetingFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_meeting_list = null;
        target.tv_no_data = null;
        target.smartRefreshLayout = null;
    }
}
