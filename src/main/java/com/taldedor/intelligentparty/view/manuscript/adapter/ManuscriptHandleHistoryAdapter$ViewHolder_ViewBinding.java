/*
 * Binds the three text views of a handling-history row to its holder and releases them again. The
 * constructor looks up each required id in the row view, casts it to TextView and stores it in the
 * holder field; unbind reverses this once.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptHandleHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManuscriptHandleHistoryAdapter.ViewHolder target;

    public ManuscriptHandleHistoryAdapter$ViewHolder_ViewBinding(ManuscriptHandleHistoryAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvEventName = Utils.findRequiredViewAsType(view, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ManuscriptHandleHistoryAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvEventName = null;
        viewHolder.tvName = null;
        viewHolder.tvTime = null;
    }
}
