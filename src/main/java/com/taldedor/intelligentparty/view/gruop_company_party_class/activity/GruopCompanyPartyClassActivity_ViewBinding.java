/*
 * Binds the activity's tab layout, pager, title and icons by id, and sends clicks on the back,
 * search and add icons to onViewClicked, which tells them apart by view id. The three clickable
 * views are also kept in their own fields, so unbind can remove their listeners after it clears
 * the activity's view references. A second unbind throws, because the first one sets target to
 * null.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class GruopCompanyPartyClassActivity_ViewBinding implements Unbinder {
    private GruopCompanyPartyClassActivity target;

    /**
     * Kept so that unbind can detach the click listeners set in the constructor.
     */
    private View viewIcon;
    private View viewMore;
    private View viewBack;

    public GruopCompanyPartyClassActivity_ViewBinding(final GruopCompanyPartyClassActivity target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // Found and cast in two steps because this view is both a field and a click target, and
        // the quoted text is used only in the error raised when it is missing.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        // A debouncing listener drops a repeat click that comes before the earlier one has been
        // handled, so one tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
        viewIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back icon is bound only for clicks and is never stored on the activity.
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
        GruopCompanyPartyClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivMore = null;
        target.ivIcon = null;
        target.tvTitle = null;

        // Removing the listeners stops them from calling back into the released activity.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
