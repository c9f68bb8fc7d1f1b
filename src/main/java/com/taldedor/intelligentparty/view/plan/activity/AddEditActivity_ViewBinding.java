/*
 * Binds AddEditActivity's views by hand. The constructor looks up the back icon, title and content
 * frame in the source view and stores them in the activity's fields. It also routes back-icon
 * clicks to back(). unbind() clears all of it and may be called only once.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddEditActivity_ViewBinding implements Unbinder {
    private AddEditActivity target;

    /**
     * Kept so unbind can detach the click listener; the target field alone would not be enough
     * once it is cleared.
     */
    private View ivBackView;

    public AddEditActivity_ViewBinding(final AddEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id, and the message text
        // names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddEditActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tvTitle = null;
        target.frameContent = null;

        // Removing the listener stops the view from holding the anonymous listener, which holds
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
