/*
 * Butter Knife binding for MoreVideoActivity. The constructor finds the title and grid views by id
 * and stores them in the activity's fields, and it sends back-button clicks to closeActivity
 * through a debouncing listener. unbind clears those fields and the listener, and it works only
 * once: a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {

    private MoreVideoActivity target;

    private View backClickView;

    public MoreVideoActivity_ViewBinding(MoreVideoActivity target, View view) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", GridView.class);

        // The back view has the id img_back here, while MoreActivity's layout uses iv_back.
        backClickView = Utils.findRequiredView(view, R.id.img_back, "method 'closeActivity'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeActivity(view);
            }
        });
    }

    @Override
    public void unbind() {
        MoreVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so any later unbind call fails the check above.
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
