/*
 * Connects PartyMemberAppraisalActivity to its inflated views. The constructor finds each required
 * view in source and assigns the title, the two image buttons, the frame and the navigation bar to
 * the activity's fields. Clicks on iv_icon2, iv_more and iv_back all go to the single
 * onViewClicked(View) handler, which tells them apart by view id. unbind clears those fields and
 * listeners once and throws IllegalStateException on a second call.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PartyMemberAppraisalActivity_ViewBinding implements Unbinder {
    private PartyMemberAppraisalActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * detach their listeners; iv_back has no activity field of its own.
     */
    private View viewMore;
    private View viewIcon2;
    private View viewBack;

    public PartyMemberAppraisalActivity_ViewBinding(final PartyMemberAppraisalActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found once as a plain View for the listener, then cast to ImageView for the
        // activity's field.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        viewIcon2 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing the clicked view
        // on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PartyMemberAppraisalActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.flLayout = null;
        target.bnbBottomNavigationBar = null;

        viewIcon2.setOnClickListener(null);
        viewIcon2 = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
