/*
 * Looks up the name text and row layout of a column item, stores them in
 * ColumnSelectAdapter.ViewHolder, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ColumnSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColumnSelectAdapter.ViewHolder holder;

    public ColumnSelectAdapter$ViewHolder_ViewBinding(ColumnSelectAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Throws if the inflated item lacks either id, naming the missing field in the message.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ColumnSelectAdapter.ViewHolder holder = this.holder;
        // Unbinding twice throws, because the first call nulls holder.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tvName = null;
        holder.linearLayout = null;
    }
}
