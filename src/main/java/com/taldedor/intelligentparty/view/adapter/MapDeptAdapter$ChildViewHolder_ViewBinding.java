/*
 * Fills ChildViewHolder.itemDept from the row's item_dept TextView when constructed, and nulls it
 * again on unbind so the holder stops referencing the view.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MapDeptAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private MapDeptAdapter.ChildViewHolder holder;

    public MapDeptAdapter$ChildViewHolder_ViewBinding(MapDeptAdapter.ChildViewHolder holder, View source) {
        this.holder = holder;
        holder.itemDept = Utils.findRequiredViewAsType(source, R.id.item_dept, "field 'itemDept'", TextView.class);
    }

    @Override
    public void unbind() {
        MapDeptAdapter.ChildViewHolder holder = this.holder;
        // unbind may run only once; a second call finds holder already null and throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.itemDept = null;
    }
}
