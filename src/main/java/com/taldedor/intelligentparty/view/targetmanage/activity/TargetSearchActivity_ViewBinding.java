/*
 * Connects TargetSearchActivity to its layout through ButterKnife. The constructor looks up the
 * four label fields by id and puts a debouncing click listener on each of the five clickable
 * views, and every listener routes to the activity's onViewClicked. unbind undoes all of this.
 * Every lookup is required, so the layout must already be in source when the constructor runs, and
 * unbind may be called only once per binding.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private TargetSearchActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewBack;
    private View viewCommit;
    private View viewTargetName;
    private View viewTargetIndex;
    private View viewTargetTime;

    public TargetSearchActivity_ViewBinding(final TargetSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a bound field and a click source, so one lookup fills the field and
        // also receives a listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been let through, so rapid double taps do not reach onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTargetIndex = Utils.findRequiredViewAsType(source, R.id.tv_target_index, "field 'tvTargetIndex'", TextView.class);
        target.tvTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'tvTargetTime'", TextView.class);
        target.tvTargetName = Utils.findRequiredViewAsType(source, R.id.tv_target_name, "field 'tvTargetName'", TextView.class);
        // iv_back has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_index, "method 'onViewClicked'");
        viewTargetIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_time, "method 'onViewClicked'");
        viewTargetTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_name, "method 'onViewClicked'");
        viewTargetName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a second unbind fail
        // fast with IllegalStateException.
        TargetSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvTargetIndex = null;
        target.tvTargetTime = null;
        target.tvTargetName = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTargetIndex.setOnClickListener(null);
        viewTargetIndex = null;
        viewTargetTime.setOnClickListener(null);
        viewTargetTime = null;
        viewTargetName.setOnClickListener(null);
        viewTargetName = null;
    }
}
