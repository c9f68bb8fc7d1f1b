/*
 * Connects PrivateAffairsAbroadRemindActivity's fields for the title, commit and content views,
 * and sends clicks on commit and back to onViewClicked. unbind clears the fields and listeners and
 * throws if it is called twice.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadRemindActivity_ViewBinding implements Unbinder {

    /**
     * Nulled in unbind, which marks these bindings as cleared.
     */
    private PrivateAffairsAbroadRemindActivity target;

    private View tvCommitView;
    private View ivBackView;

    public PrivateAffairsAbroadRemindActivity_ViewBinding(final PrivateAffairsAbroadRemindActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The commit view is looked up once because it serves both as a field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another, so a
        // double tap does not send two reminders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Back has no field, only a click listener, which is kept here so it can be removed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAffairsAbroadRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvContent = null;

        // Clearing the listeners releases their references to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
