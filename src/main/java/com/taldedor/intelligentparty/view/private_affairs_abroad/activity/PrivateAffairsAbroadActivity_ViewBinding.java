/*
 * Connects the abroad-affairs activity's layout to that activity: it fills its title, two icon
 * fields and bottom bar, and routes clicks from iv_icon2, iv_more and iv_back to its
 * onViewClicked. The three clickable views are kept in fields so that unbind can remove their
 * listeners. unbind can run once; the second call throws.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    private PrivateAffairsAbroadActivity target;

    /**
     * The three views below are held here only for unbind; iv_back has no field in the activity.
     */
    private View icon2View;
    private View moreView;
    private View backView;

    public PrivateAffairsAbroadActivity_ViewBinding(final PrivateAffairsAbroadActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the ivIcon2 field and the click listener; the description covers
        // both uses for error messages.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        icon2View = view;
        // Debounced, so a double tap calls onViewClicked once; the clicked view is passed on so
        // the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The bottom bar gets no click listener here; the activity sets its own tab listener.
        target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
        // iv_back is bound only as a click source, so nothing in the activity refers to this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAffairsAbroadActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.bnbBottomNavigationBar = null;

        // Removing the listeners drops their captured reference to the activity.
        icon2View.setOnClickListener(null);
        icon2View = null;
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
