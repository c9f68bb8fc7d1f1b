/*
 * Connects QuestionnaireActivity's four annotated view fields and its add and back click handlers
 * to the views in a given root, and undoes that on unbind. The constructor finds each view by id
 * as a required view, assigns typed references to the activity, and attaches debounced listeners
 * that call add and onViewClicked. It keeps the two clicked views so unbind can later remove their
 * listeners. unbind may run only once; a second call throws because target is already null.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;
    private View viewMore;
    private View viewBack;

    public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_more backs both the ivAdd field and the add handler, so one lookup serves the cast
        // below and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'add'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        this.viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        // iv_back has only a handler and no field, so the view is held only in viewBack.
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
        QuestionnaireActivity questionnaireActivity = this.target;
        if (questionnaireActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call fails the check above.
        this.target = null;
        questionnaireActivity.tv_title = null;
        questionnaireActivity.ivAdd = null;
        questionnaireActivity.tabLayout = null;
        questionnaireActivity.viewPager = null;
        // Listeners are removed from the views kept here, since the activity's fields no longer
        // point to them.
        this.viewMore.setOnClickListener(null);
        this.viewMore = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
