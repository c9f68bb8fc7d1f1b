/*
 * Binds AddQuestionnaireActivity's views and click handlers from a root view using Butter Knife
 * helpers. The constructor stores the target and assigns its six view fields. It also attaches a
 * listener to four clickable views and keeps a reference to each one so unbind can detach it.
 * unbind clears every field and listener, and it can succeed only once per instance.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddQuestionnaireActivity_ViewBinding implements Unbinder {
    private AddQuestionnaireActivity target;

    private View viewTvName;

    private View viewTvCommit;

    private View viewTvAddQuestionnaire;

    private View viewIvBack;

    public AddQuestionnaireActivity_ViewBinding(AddQuestionnaireActivity target, View source) {
        this.target = target;

        // Each findRequired call fails when the id is missing or the view has the wrong type, and
        // the quoted description names the field or method in the error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // tv_name is both a field and a click target, so one lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'showName'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        // DebouncingOnClickListener ignores clicks that follow each other too closely, so a fast
        // double tap reaches showName, and likewise commit, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
        target.rvSelectPeople = Utils.findRequiredViewAsType(source, R.id.rv_select_people, "field 'rvSelectPeople'", RecyclerView.class);
        // The add-question and back views have no field in the activity. Only their listeners are
        // set, and they are kept in viewTvAddQuestionnaire and viewIvBack for unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_questionnaire, "method 'addQuestionnaire'");
        viewTvAddQuestionnaire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addQuestionnaire();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        AddQuestionnaireActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCommit = null;
        target.tvSelectPeople = null;
        target.rvSelectPeople = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvAddQuestionnaire.setOnClickListener(null);
        viewTvAddQuestionnaire = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
