/*
 * Attaches the twelve views of one party-member dynamic row to the fields of
 * PartyMemberDynamicAdapter.ViewHolder and later detaches them. The constructor runs when the
 * holder's constructor calls ButterKnife.bind, and it looks up each view by its resource id.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and the quoted
 * field name in the message identifies which one. unbind nulls the same twelve fields and clears
 * the target.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyMemberDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled in. It is set to null by the first unbind, and that null is
     * how a repeated unbind is detected.
     */
    private PartyMemberDynamicAdapter.ViewHolder target;

    /**
     * Each lookup searches within the given row view, so the ids must belong to the layout
     * inflated for the holder. Lookups run in field order, so the first missing view aborts the
     * binding and leaves the later fields unset.
     */
    public PartyMemberDynamicAdapter$ViewHolder_ViewBinding(PartyMemberDynamicAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewHolder.llAttention = Utils.findRequiredViewAsType(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        viewHolder.llFriend = Utils.findRequiredViewAsType(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        viewHolder.ivType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'ivType'", ImageView.class);
        viewHolder.flTypeBg = Utils.findRequiredViewAsType(view, R.id.fl_type_bg, "field 'flTypeBg'", FrameLayout.class);
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvColumnName = Utils.findRequiredViewAsType(view, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        viewHolder.tvResourceName = Utils.findRequiredViewAsType(view, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
        viewHolder.llAlreadyAttention = Utils.findRequiredViewAsType(view, R.id.ll_already_attention, "field 'llAlreadyAttention'", LinearLayout.class);
        viewHolder.llAlreadyFriend = Utils.findRequiredViewAsType(view, R.id.ll_already_friend, "field 'llAlreadyFriend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartyMemberDynamicAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields so that this binding no longer refers to the
            // holder, even though the holder object stays in use.
            this.target = null;
            viewHolder.ivHeader = null;
            viewHolder.tvName = null;
            viewHolder.tvTime = null;
            viewHolder.llAttention = null;
            viewHolder.llFriend = null;
            viewHolder.ivType = null;
            viewHolder.flTypeBg = null;
            viewHolder.tvTitle = null;
            viewHolder.tvColumnName = null;
            viewHolder.tvResourceName = null;
            viewHolder.llAlreadyAttention = null;
            viewHolder.llAlreadyFriend = null;
            return;
        }
        // A second unbind reaches this line because the target is already null. Callers must
        // unbind at most once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
