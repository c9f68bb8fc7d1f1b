/*
 * Binds the back button, title, dues list, refresh layout and pie chart of the activity to its
 * fields by resource id, and later sets them to null so the activity stops referencing those
 * views.
 */
package com.taldedor.intelligentparty.view.developing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DuesManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; a second unbind finds null and
     * throws.
     */
    private DuesManageActivity target;

    public DuesManageActivity_ViewBinding(DuesManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, with the quoted
        // field name in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerDuesView = Utils.findRequiredViewAsType(source, R.id.recycler_dues_view, "field 'recyclerDuesView'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.pcTaskStatistics = Utils.findRequiredViewAsType(source, R.id.pc_task_statistics, "field 'pcTaskStatistics'", PieChart.class);
    }

    @Override
    public void unbind() {
        DuesManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerDuesView = null;
        target.srlLayout = null;
        target.pcTaskStatistics = null;
    }
}
