/*
 * Connects TeamworkMoreActivity's three view fields and its click handler to the layout. The
 * constructor finds each view by id, assigns the fields, and gives the back, group-name,
 * clear-chat and quit views a debouncing listener that forwards to onViewClicked, where the view
 * id selects the action. unbind works only once: it clears the fields, removes each listener and
 * drops the view references.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TeamworkMoreActivity_ViewBinding implements Unbinder {
    private TeamworkMoreActivity target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners; none of
     * them is assigned to a field of the activity.
     */
    private View teamworkLayoutView;
    private View quitTeamworkView;
    private View clearChatView;
    private View backView;

    public TeamworkMoreActivity_ViewBinding(final TeamworkMoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTeamworkName = Utils.findRequiredViewAsType(source, R.id.tv_teamwork_name, "field 'tvTeamworkName'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks the id, so every view listed
        // here must be in activity_teamwork_more.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops repeat taps, so one tap does not open two dialogs or start
        // the rename screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_teamwork_layout, "method 'onViewClicked'");
        teamworkLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_chat, "method 'onViewClicked'");
        clearChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit_teamwork, "method 'onViewClicked'");
        quitTeamworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeamworkMoreActivity target = this.target;
        // Setting target to null on the first call makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.tvTeamworkName = null;

        // Each listener holds the activity through target, so removing them lets the activity be
        // released while the views still exist.
        backView.setOnClickListener(null);
        backView = null;
        teamworkLayoutView.setOnClickListener(null);
        teamworkLayoutView = null;
        clearChatView.setOnClickListener(null);
        clearChatView = null;
        quitTeamworkView.setOnClickListener(null);
        quitTeamworkView = null;
    }
}
