/*
 * Binds the three views of a record-people row holder by resource ID and clears them again in
 * unbind, which may run only once per binding.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeTranspondDeptRecordPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoticeTranspondDeptRecordPeopleAdapter.ViewHolder target;

    public NoticeTranspondDeptRecordPeopleAdapter$ViewHolder_ViewBinding(NoticeTranspondDeptRecordPeopleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is absent or the view has
        // another type, so the item layout must contain all three views.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeTranspondDeptRecordPeopleAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
