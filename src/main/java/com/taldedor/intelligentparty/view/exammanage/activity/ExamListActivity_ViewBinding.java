/*
 * Binds ExamListActivity's title, list, refresh layout and empty-text views, routes clicks on the
 * back icon to onViewClicked, and undoes all of this in unbind. Construction fails if any required
 * id is missing from the source view.
 */
package com.taldedor.intelligentparty.view.exammanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamListActivity_ViewBinding implements Unbinder {
    private ExamListActivity target;

    /**
     * Kept so unbind can remove the click listener from the back icon.
     */
    private View backView;

    public ExamListActivity_ViewBinding(ExamListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops a second click that arrives too soon after the first, so
        // a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExamListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
