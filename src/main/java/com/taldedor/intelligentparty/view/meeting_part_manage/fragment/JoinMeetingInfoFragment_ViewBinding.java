/*
 * Connects a JoinMeetingInfoFragment to the views of its inflated layout. The constructor looks up
 * fourteen views by id, stores them in the fragment's fields and attaches click handlers to two of
 * them; unbind reverses all of this. Every lookup is required, so a layout lacking any of these
 * ids fails at construction instead of leaving a null field. The two clickable views are also kept
 * here, because unbind needs them to remove the listeners after the fragment's fields are cleared.
 * Bind once per inflated view and call unbind at most once afterwards.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinMeetingInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and then treats that null as
     * the already-cleared marker.
     */
    private JoinMeetingInfoFragment target;

    /**
     * Kept apart from target.tv_leave and target.tvSetAllograph so the listeners can still be
     * removed after unbind has nulled the fragment's fields.
     */
    private View tvLeaveView;
    private View tvSetAllographView;

    public JoinMeetingInfoFragment_ViewBinding(final JoinMeetingInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description names both the field and
        // the click method, so the error points at everything that needs this view.
        view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tv_leave' and method 'leave'");
        target.tv_leave = Utils.castView(view, R.id.tv_leave, "field 'tv_leave'", TextView.class);
        tvLeaveView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks runs leave()
        // once. The anonymous class captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leave();
            }
        });
        // Each findRequiredViewAsType looks up and casts in one step, and fails if the view is
        // missing or is of another class.
        target.rv_compere_list = Utils.findRequiredViewAsType(source, R.id.rv_compere_list, "field 'rv_compere_list'", RecyclerView.class);
        target.rv_assist_list = Utils.findRequiredViewAsType(source, R.id.rv_assist_list, "field 'rv_assist_list'", RecyclerView.class);
        target.rv_people_list = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rv_people_list'", RecyclerView.class);
        target.rl_layout_leave = Utils.findRequiredViewAsType(source, R.id.rl_layout_leave, "field 'rl_layout_leave'", RelativeLayout.class);
        target.rvSummaryList = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rvSummaryList'", RecyclerView.class);
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        target.tvCompere = Utils.findRequiredViewAsType(source, R.id.tv_compere, "field 'tvCompere'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tv_meet_statistics = Utils.findRequiredViewAsType(source, R.id.tv_meet_statistics, "field 'tv_meet_statistics'", TextView.class);
        target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
        // Same pattern as tv_leave: one lookup serves both the field and the setAllograph click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_set_allograph, "field 'tvSetAllograph' and method 'setAllograph'");
        target.tvSetAllograph = Utils.castView(view, R.id.tv_set_allograph, "field 'tvSetAllograph'", TextView.class);
        tvSetAllographView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAllograph();
            }
        });
    }

    @Override
    public void unbind() {
        JoinMeetingInfoFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_leave = null;
        target.rv_compere_list = null;
        target.rv_assist_list = null;
        target.rv_people_list = null;
        target.rl_layout_leave = null;
        target.rvSummaryList = null;
        target.tvStatistics = null;
        target.tvCompere = null;
        target.tvSummary = null;
        target.tvAssist = null;
        target.tvPeople = null;
        target.tv_meet_statistics = null;
        target.ll_summary = null;
        target.tvSetAllograph = null;

        // Removing the listeners drops the reference each anonymous listener holds to the
        // fragment, so these views no longer keep it alive.
        tvLeaveView.setOnClickListener(null);
        tvLeaveView = null;
        tvSetAllographView.setOnClickListener(null);
        tvSetAllographView = null;
    }
}
