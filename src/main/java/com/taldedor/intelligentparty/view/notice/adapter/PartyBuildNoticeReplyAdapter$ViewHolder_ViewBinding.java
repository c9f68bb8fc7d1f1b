/*
 * Binds the six views of a reply row holder by resource ID when constructed and clears them in
 * unbind, which can run only once because the target reference is dropped first.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartyBuildNoticeReplyAdapter.ViewHolder target;

    public PartyBuildNoticeReplyAdapter$ViewHolder_ViewBinding(PartyBuildNoticeReplyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the layout lacks the ID or holds a
        // view of another class, so the reply item layout must provide all six views with these
        // types.
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PartyBuildNoticeReplyAdapter.ViewHolder target = this.target;
        // A repeated unbind is reported as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTime = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvName = null;
        target.llLayout = null;
        target.tvTime = null;
    }
}
