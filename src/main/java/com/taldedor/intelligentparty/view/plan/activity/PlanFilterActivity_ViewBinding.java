/*
 * Binds PlanFilterActivity's views by hand and routes five clickable views to its single
 * onViewClicked handler. Three of those views are also stored in activity fields; the back icon
 * and submit view only get listeners. Each clickable view is kept in a field here so unbind() can
 * detach its listener. The title and name input are stored without listeners.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class PlanFilterActivity_ViewBinding implements Unbinder
{
    private PlanFilterActivity target;

    /**
     * One field per view that received a listener, each held only so unbind can set that listener
     * to null.
     */
    private View tvCommitView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View ivBackView;
    private View tvSubmitView;

    public PlanFilterActivity_ViewBinding(PlanFilterActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The message names both the field and the method, because this view is stored in the
        // activity and also clicked.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Every listener calls the same onViewClicked, which branches on the view id, so the ids
        // bound here must match its cases.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Each listener is a DebouncingOnClickListener, so a rapid second tap is dropped
                // before it reaches the handler.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
        // The back icon is only clickable, with no activity field, so the message mentions just
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // Like the back icon, submit gets a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        PlanFilterActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity fields are cleared before the listeners are detached; every view stored
        // here, whether or not it has an activity field, loses its listener below.
        target.tvTitle = null;
        target.tvCommit = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etName = null;

        // Detaching each listener ends the view's hold on the anonymous class, which holds the
        // activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
