/*
 * Binds the title and ListView of MeetPeopleListActivity by id and sends back-arrow clicks,
 * debounced, to its onClick. unbind clears the two fields, removes the listener and releases the
 * activity, throwing on a second call.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetPeopleListActivity_ViewBinding implements Unbinder {
    private MeetPeopleListActivity target;

    /**
     * Kept only so unbind can detach the back-arrow listener.
     */
    private View viewImgBack;

    public MeetPeopleListActivity_ViewBinding(final MeetPeopleListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Throws at bind time if the layout has no ListView with this id.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetPeopleListActivity target = this.target;
        // Fails fast if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listview = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
