/*
 * Binds CategorySetScoreActivity's title, commit button and max-score EditText to its fields, and
 * forwards debounced clicks on the commit and back views to onViewClicked. unbind reverses this
 * once: it clears the activity's fields and detaches both listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CategorySetScoreActivity_ViewBinding implements Unbinder {
    private CategorySetScoreActivity target;

    private View viewCommit;
    /**
     * The back button has no activity field, so this reference is the only way unbind can reach it
     * to remove its listener.
     */
    private View viewBack;

    public CategorySetScoreActivity_ViewBinding(final CategorySetScoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every lookup here is required, so a layout missing one of these ids fails when binding
        // starts rather than leaving a null field.
        target.etMaxScore = Utils.findRequiredViewAsType(source, R.id.et_max_score, "field 'etMaxScore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CategorySetScoreActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Clearing target first makes any later unbind call hit the null check and throw.
        this.target = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.etMaxScore = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
