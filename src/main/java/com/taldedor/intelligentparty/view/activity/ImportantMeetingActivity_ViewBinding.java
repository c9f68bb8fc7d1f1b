/*
 * Connects ImportantMeetingActivity's annotated fields to views found in the source view and
 * routes clicks on the back, more and second icon views to onViewClicked. The constructor looks
 * each view up by id, failing if a required view is missing or of the wrong type, and keeps the
 * clickable views so unbind can detach their listeners. unbind clears the target's fields and
 * these listeners, and a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class ImportantMeetingActivity_ViewBinding implements Unbinder {
    private ImportantMeetingActivity target;

    private View viewIvMore;
    private View viewIvIcon2;
    private View viewIvBack;

    public ImportantMeetingActivity_ViewBinding(final ImportantMeetingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The iv_more view serves both as the ivAdd field and as a click source, so it is looked
        // up once and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        viewIvMore = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
        viewIvIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
        // The back view has a click handler but no field, so it is only kept here to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImportantMeetingActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAdd = null;
        target.ivSearch = null;
        target.bnbBottomNavigationBar = null;

        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvIcon2.setOnClickListener(null);
        viewIvIcon2 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
