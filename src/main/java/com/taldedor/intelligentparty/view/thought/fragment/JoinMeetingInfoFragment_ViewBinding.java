/*
 * Connects a JoinMeetingInfoFragment to the views of its layout. The constructor finds each
 * required view in source by id, casts it to its field type and stores it in the fragment. It also
 * hooks the leave and allograph text views to the fragment's leave() and setAllograph(). unbind
 * reverses this by nulling every field and removing both click listeners. The binding keeps the
 * target until unbind, and a second unbind throws.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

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
     * Kept only so that unbind can detach the click listeners from these two views.
     */
    private View viewTvLeave;
    private View viewTvSetAllograph;

    public JoinMeetingInfoFragment_ViewBinding(final JoinMeetingInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the missing field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tv_leave' and method 'leave'");
        target.tv_leave = Utils.castView(view, R.id.tv_leave, "field 'tv_leave'", TextView.class);
        viewTvLeave = view;
        // DebouncingOnClickListener passes a click on to doClick and drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls the target captured from the constructor parameter, not the
                // field. Clearing the field does not stop it, so unbind must remove it.
                target.leave();
            }
        });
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
        view = Utils.findRequiredView(source, R.id.tv_set_allograph, "field 'tvSetAllograph' and method 'setAllograph'");
        target.tvSetAllograph = Utils.castView(view, R.id.tv_set_allograph, "field 'tvSetAllograph'", TextView.class);
        viewTvSetAllograph = view;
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
        // this.target doubles as the bound flag. It is cleared before anything else, so a repeated
        // call fails here.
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
        target.tvSetAllograph = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewTvLeave.setOnClickListener(null);
        viewTvLeave = null;
        viewTvSetAllograph.setOnClickListener(null);
        viewTvSetAllograph = null;
    }
}
