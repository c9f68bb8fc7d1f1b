/*
 * Wires a MeetDecisionActivity to its inflated layout. The constructor looks up the title, tab
 * strip, pager and add icon by id and stores them in the activity's fields. It also attaches
 * debounced click handlers that forward to the activity's submit and closeActivity methods. unbind
 * undoes all of this and can succeed only once per binding.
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

public class MeetDecisionActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It is set to null on the first unbind, and
     * that null is how a second call is detected.
     */
    private MeetDecisionActivity target;

    /**
     * These two views are kept only so unbind can detach their click listeners. Each anonymous
     * listener captures the activity, so a listener left attached keeps the activity reachable
     * from its view.
     */
    private View viewIvAdd;
    private View viewImgBack;

    public MeetDecisionActivity_ViewBinding(final MeetDecisionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The add icon is fetched once as a plain View and then cast, because the same view both
        // fills the ivAdd field and receives the submit click handler. A missing id or a view of
        // the wrong type makes the lookup throw, with the quoted description in the message.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'submit'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        // The back arrow gets a click handler but has no field on the activity, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetDecisionActivity target = this.target;
        // A second unbind fails fast here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tab = null;
        target.viewpager = null;
        target.ivAdd = null;

        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
