/*
 * Connects PeriodicReportActivity's annotated fields and its onViewClicked handler to views under
 * the given root, then undoes both in unbind. The constructor looks up the title, bottom bar,
 * search icon and more icon by id, throwing if one is missing or has the wrong type. It also
 * attaches a DebouncingOnClickListener to the search, more and back views, each forwarding the
 * tapped view to onViewClicked. The three listener views are kept so unbind can detach their
 * listeners.
 */
package com.taldedor.intelligentparty.view.periodic_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PeriodicReportActivity_ViewBinding implements Unbinder {
    private PeriodicReportActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View searchIconView;
    private View moreIconView;
    private View backIconView;

    public PeriodicReportActivity_ViewBinding(PeriodicReportActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(view, R.id.bnb_bottomNavigationBar,
                "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
        View searchIcon = Utils.findRequiredView(view, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(searchIcon, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        this.searchIconView = searchIcon;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        searchIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View moreIcon = Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(moreIcon, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.moreIconView = moreIcon;
        moreIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Reuses the view parameter because the root is not needed after this last lookup. The
        // back view has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PeriodicReportActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.bnbBottomNavigationBar = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        // Removing the listeners stops these views from holding the activity through the anonymous
        // click handlers once the bindings are cleared.
        this.searchIconView.setOnClickListener(null);
        this.searchIconView = null;
        this.moreIconView.setOnClickListener(null);
        this.moreIconView = null;
        this.backIconView.setOnClickListener(null);
        this.backIconView = null;
    }
}
