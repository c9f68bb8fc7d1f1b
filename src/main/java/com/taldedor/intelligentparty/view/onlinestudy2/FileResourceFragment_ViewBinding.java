/*
 * Binds FileResourceFragment's list, refresh layout and empty-state text by id from the inflated
 * view, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.onlinestudy2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileResourceFragment_ViewBinding implements Unbinder {
    private FileResourceFragment target;

    public FileResourceFragment_ViewBinding(FileResourceFragment target, View view) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so the layout must keep all three ids.
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        FileResourceFragment target = this.target;

        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.tvNoData = null;
    }
}
