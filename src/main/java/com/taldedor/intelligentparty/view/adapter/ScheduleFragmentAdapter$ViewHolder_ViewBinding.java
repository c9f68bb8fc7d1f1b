/*
 * Binds the six views of a schedule list row into a ScheduleFragmentAdapter.ViewHolder and later
 * clears them. The constructor finds each view by id in the row and stores it in the matching
 * holder field. unbind nulls those fields and drops the holder reference, so a binding can be
 * unbound only once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScheduleFragmentAdapter.ViewHolder holder;

    /**
     * Each lookup fails with an exception naming the field if the row lacks the id or the view
     * there has another type. The item_specified_schedule layout must therefore carry all six ids.
     */
    public ScheduleFragmentAdapter$ViewHolder_ViewBinding(ScheduleFragmentAdapter.ViewHolder target, View source) {
        this.holder = target;
        target.tvItemSpecifiedScheduleTime = Utils.findRequiredViewAsType(source, R.id.tv_item_specified_schedule_time, "field 'tvItemSpecifiedScheduleTime'", TextView.class);
        target.tvItemSpecifiedScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_specified_schedule_title, "field 'tvItemSpecifiedScheduleTitle'", TextView.class);
        target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
        target.tvItemSpecifiedScheduleContent = Utils.findRequiredViewAsType(source, R.id.tv_item_specified_schedule_content, "field 'tvItemSpecifiedScheduleContent'", TextView.class);
        target.ivToDoEdit = Utils.findRequiredViewAsType(source, R.id.iv_to_do_edit, "field 'ivToDoEdit'", ImageView.class);
        target.ivToDoDelete = Utils.findRequiredViewAsType(source, R.id.iv_to_do_delete, "field 'ivToDoDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScheduleFragmentAdapter.ViewHolder target = this.holder;
        // The holder field doubles as the guard: after a first unbind it is null, so a second call
        // throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        target.tvItemSpecifiedScheduleTime = null;
        target.tvItemSpecifiedScheduleTitle = null;
        target.tvItemStatus = null;
        target.tvItemSpecifiedScheduleContent = null;
        target.ivToDoEdit = null;
        target.ivToDoDelete = null;
    }
}
