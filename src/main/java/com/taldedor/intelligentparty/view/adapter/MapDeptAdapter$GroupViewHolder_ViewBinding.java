/*
 * Looks up the group header's TextView by id and stores it in GroupViewHolder, then on unbind
 * drops that view reference and the holder itself.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MapDeptAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private MapDeptAdapter.GroupViewHolder holder;

    public MapDeptAdapter$GroupViewHolder_ViewBinding(MapDeptAdapter.GroupViewHolder holder, View source) {
        this.holder = holder;
        // The lookup is required: a layout without this id fails here, and the error names the
        // field.
        holder.tvItemMapDeptGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_map_dept_group_name, "field 'tvItemMapDeptGroupName'", TextView.class);
    }

    @Override
    public void unbind() {
        MapDeptAdapter.GroupViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.tvItemMapDeptGroupName = null;
    }
}
