/*
 * Connects FGGBResultActivity2 to its inflated layout: the constructor finds the title, list,
 * refresh layout and empty-data views by id and stores them in the activity's fields. It also
 * routes taps on the back icon to the activity's no-argument onViewClicked, and unbind undoes both
 * steps.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FGGBResultActivity2_ViewBinding implements Unbinder {
    private FGGBResultActivity2 target;

    /**
     * Kept only so unbind can detach the click listener, because this view is not stored on the
     * activity.
     */
    private View backView;

    public FGGBResultActivity2_ViewBinding(FGGBResultActivity2 target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is absent or the view has another
        // type, so the layout must contain all four views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
            });
    }

    @Override
    public void unbind() {
        FGGBResultActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
