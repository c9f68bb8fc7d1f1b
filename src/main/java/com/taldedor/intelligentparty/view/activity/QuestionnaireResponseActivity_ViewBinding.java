/*
 * Connects QuestionnaireResponseActivity's annotated views and its commit and back handlers to the
 * views in a given root, and undoes that on unbind. The constructor looks up the title,
 * questionnaire name, publisher, publish time, list and commit views by id. It stores them as
 * typed fields on the activity and attaches debounced listeners that call commit and
 * onViewClicked. The two clicked views are kept here so unbind can remove their listeners after
 * clearing the activity's fields. unbind runs once; calling it again throws because target is
 * already null.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnaireResponseActivity_ViewBinding implements Unbinder {
    private QuestionnaireResponseActivity target;
    private View viewCommit;
    private View viewBack;

    public QuestionnaireResponseActivity_ViewBinding(final QuestionnaireResponseActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // tv_commit backs both the tvCommit field and the commit handler, so a single lookup feeds
        // the cast and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        // iv_back is bound only to a handler, so the view is kept in viewBack and not on the
        // activity.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireResponseActivity questionnaireResponseActivity = this.target;
        if (questionnaireResponseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a second unbind fail the check above.
        this.target = null;
        questionnaireResponseActivity.tvTitle = null;
        questionnaireResponseActivity.tvName = null;
        questionnaireResponseActivity.tvPublishName = null;
        questionnaireResponseActivity.tvPublishTime = null;
        questionnaireResponseActivity.rvList = null;
        questionnaireResponseActivity.tvCommit = null;
        // Removing the listeners drops their references to the activity, whose fields were cleared
        // just above.
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
