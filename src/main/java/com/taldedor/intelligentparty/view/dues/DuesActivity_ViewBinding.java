/*
 * ButterKnife-generated binder for DuesActivity. The constructor looks up the title view and the
 * back icon in the inflated layout and attaches the click handler. unbind reverses this and may be
 * called only once after construction.
 */
package com.taldedor.intelligentparty.view.dues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DuesActivity_ViewBinding implements Unbinder {
    private DuesActivity target;

    private View backView;

    public DuesActivity_ViewBinding(final DuesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener forwards to onViewClicked and drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DuesActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
