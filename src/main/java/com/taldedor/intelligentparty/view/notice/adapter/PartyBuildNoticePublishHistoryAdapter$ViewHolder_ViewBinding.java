/*
 * Binds the eleven views of a publish-history row holder by resource ID: the container, the select
 * icon, the title, the read and reply counts with their icons and containers, the time and the
 * status. unbind clears every one of them.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticePublishHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartyBuildNoticePublishHistoryAdapter.ViewHolder target;

    public PartyBuildNoticePublishHistoryAdapter$ViewHolder_ViewBinding(PartyBuildNoticePublishHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the inflated layout or if the view is not
        // of the requested class, and the message names the field, so renaming an ID in the layout
        // breaks binding as soon as a row is created.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    }

    @Override
    public void unbind() {
        PartyBuildNoticePublishHistoryAdapter.ViewHolder target = this.target;
        // The local copy is taken before the field is nulled, so the view fields can still be
        // cleared afterwards; a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLayout = null;
        target.ivSelectIcon = null;
        target.tvTitle = null;
        target.tvRead = null;
        target.tvReply = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.llLook = null;
        target.llReply = null;
        target.ivRead = null;
        target.ivReply = null;
    }
}
