/*
 * Connects AddCorrectMeasuresDelayActivity's layout to its fields and click handler. The
 * constructor looks up each required view by id and stores it in the matching field of the target.
 * It sends clicks on the commit text, back icon and time row to target.onViewClicked. unbind must
 * run at most once: it clears the target's view fields and detaches the three listeners it
 * attached.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCorrectMeasuresDelayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here means the bindings are
     * already gone.
     */
    private AddCorrectMeasuresDelayActivity target;

    /**
     * Kept only so unbind can remove the listeners; there is one field for each of the three
     * clickable views.
     */
    private View commitView;
    private View backView;
    private View timeView;

    public AddCorrectMeasuresDelayActivity_ViewBinding(final AddCorrectMeasuresDelayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is fetched once and serves as both the tvCommit field and a click source;
        // castView checks that it really is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // ButterKnife's debouncing listener stops a second click from running doClick until the
        // main thread has handled a runnable posted by the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAuditContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_content, "field 'tvAuditContent'", TextView.class);
        target.tvCorrectContent = Utils.findRequiredViewAsType(source, R.id.tv_correct_content, "field 'tvCorrectContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        // The back icon and the time row get no field on the target, only a click listener, so
        // they are not nulled on the target later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before the view fields are cleared, so a
        // second unbind call fails at the null check.
        AddCorrectMeasuresDelayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvAuditContent = null;
        target.tvCorrectContent = null;
        target.tvTime = null;
        target.etContent = null;

        // Removing the listeners drops the anonymous classes' references to the target activity.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
