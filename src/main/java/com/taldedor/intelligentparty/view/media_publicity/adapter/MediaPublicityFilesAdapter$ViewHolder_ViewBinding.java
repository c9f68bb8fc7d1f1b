/*
 * Looks up the title and row layout of an attachment item, assigns them to
 * MediaPublicityFilesAdapter.ViewHolder, and clears both on unbind.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MediaPublicityFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaPublicityFilesAdapter.ViewHolder holder;

    public MediaPublicityFilesAdapter$ViewHolder_ViewBinding(MediaPublicityFilesAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // A missing id throws at bind time with the field name in the message.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MediaPublicityFilesAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, since the first one nulled holder.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tvTitle = null;
        holder.rlLayout = null;
    }
}
