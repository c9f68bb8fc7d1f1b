/*
 * Fills AddPrivateAffairsAbroadActivity's six view fields from the layout and sends clicks on four
 * views to its onViewClicked. tv_commit is both a field and a click target, iv_back is only a
 * click target, and the two time rows are clicked through their ll_ containers while their tv_
 * children display the dates. The four click views are kept so unbind can remove their listeners
 * after clearing the fields. A second unbind throws.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddPrivateAffairsAbroadActivity_ViewBinding implements Unbinder {
    private AddPrivateAffairsAbroadActivity target;

    /**
     * These hold the views whose listeners unbind must detach; they are set only in the
     * constructor.
     */
    private View backClickView;
    private View commitClickView;
    private View startTimeClickView;
    private View endTimeClickView;


    public AddPrivateAffairsAbroadActivity_ViewBinding(AddPrivateAffairsAbroadActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is looked up once as a View, then cast for the field and also used as a click
        // target.
        View commit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(commit, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitClickView = commit;
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being handled, so a rapid double tap does not submit twice.
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener calls the constructor's target, not the field, so it is removal of
                // the listener in unbind that stops further calls.
                target.onViewClicked(view);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);


        // The local commit variable is reused for each click view. iv_back has no field and is
        // bound only for clicks.
        backClickView = commit = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The whole start-time row is the click target; tvStartTime only displays the chosen date.
        startTimeClickView = commit = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Likewise, the end-time row container takes the click, and tvEndTime shows the value.
        endTimeClickView = commit = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddPrivateAffairsAbroadActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // Each of the four views has its listener removed before its reference is dropped.
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        startTimeClickView.setOnClickListener(null);
        startTimeClickView = null;
        endTimeClickView.setOnClickListener(null);
        endTimeClickView = null;
    }
}
