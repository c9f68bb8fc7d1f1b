/*
 * Connects JoinMeetingInfoFragment to its inflated layout. The constructor finds each view in
 * source, stores it in the fragment's fields, and sends clicks on the leave, cancel-leave and
 * set-allograph views to the matching fragment methods. unbind undoes all of it.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinMeetingInfoFragment_ViewBinding implements Unbinder {
    private JoinMeetingInfoFragment target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View leaveView;
    private View cancelLeaveView;
    private View setAllographView;

    public JoinMeetingInfoFragment_ViewBinding(final JoinMeetingInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tv_leave' and method 'leave'");
        target.tv_leave = Utils.castView(view, R.id.tv_leave, "field 'tv_leave'", TextView.class);
        leaveView = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leave();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_leave, "field 'tv_cancel_leave' and method 'cancelLeave'");
        target.tv_cancel_leave = Utils.castView(view, R.id.tv_cancel_leave, "field 'tv_cancel_leave'", TextView.class);
        cancelLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelLeave();
            }
        });
        target.rv_compere_list = Utils.findRequiredViewAsType(source, R.id.rv_compere_list, "field 'rv_compere_list'", RecyclerView.class);
        target.rv_people_list = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rv_people_list'", RecyclerView.class);
        target.rv_dept_list = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rv_dept_list'", RecyclerView.class);
        target.rl_layout_leave = Utils.findRequiredViewAsType(source, R.id.rl_layout_leave, "field 'rl_layout_leave'", RelativeLayout.class);
        target.rvSummaryList = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rvSummaryList'", RecyclerView.class);
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        // tv_set_allograph has a click handler but no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_set_allograph, "method 'setAllograph'");
        setAllographView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAllograph();
            }
        });
    }

    @Override
    public void unbind() {
        JoinMeetingInfoFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_leave = null;
        target.tv_cancel_leave = null;
        target.rv_compere_list = null;
        target.rv_people_list = null;
        target.rv_dept_list = null;
        target.rl_layout_leave = null;
        target.rvSummaryList = null;
        target.tvStatistics = null;

        // Listeners are removed so the views no longer hold a reference to the fragment.
        leaveView.setOnClickListener(null);
        leaveView = null;
        cancelLeaveView.setOnClickListener(null);
        cancelLeaveView = null;
        setAllographView.setOnClickListener(null);
        setAllographView = null;
    }
}
