/*
 * Binds the history ListView into ApprovalHistoryActivity and releases it again. The constructor
 * finds the required view in the given root and assigns it to the activity field; unbind clears
 * that field and the stored target.
 */
package com.taldedor.jinying.car.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ApprovalHistoryActivity_ViewBinding implements Unbinder {
    private ApprovalHistoryActivity target;

    public ApprovalHistoryActivity_ViewBinding(ApprovalHistoryActivity target, View source) {
        this.target = target;
        target.lv_state = Utils.findRequiredViewAsType(source, R.id.lv_state, "field 'lv_state'", ListView.class);
    }

    @Override
    public void unbind() {
        ApprovalHistoryActivity target = this.target;
        // Clearing target below makes a second unbind call fail here instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lv_state = null;
    }
}
