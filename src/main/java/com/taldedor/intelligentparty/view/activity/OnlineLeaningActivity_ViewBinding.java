/*
 * Connects OnlineLeaningActivity to its layout by looking up the title, pager and radio group by
 * id into the activity's fields. It also forwards clicks on the back icon to closeActivity, and
 * unbind undoes all of it.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineLeaningActivity_ViewBinding implements Unbinder {
    private OnlineLeaningActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back icon.
     */
    private View viewIvBack;

    public OnlineLeaningActivity_ViewBinding(final OnlineLeaningActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vpOnline = Utils.findRequiredViewAsType(source, R.id.vp_online, "field 'vpOnline'", ViewPager.class);
        target.rgOnline = Utils.findRequiredViewAsType(source, R.id.rg_online, "field 'rgOnline'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'closeActivity'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineLeaningActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vpOnline = null;
        target.rgOnline = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
