/*
 * Finds the five views of a media publicity list item (type icon, title, size text, hot icon and
 * row layout), assigns them to MediaPublicityAdapter.ViewHolder, and releases them on unbind.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MediaPublicityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaPublicityAdapter.ViewHolder holder;

    /**
     * Each lookup throws, naming the missing field, when the item layout lacks the id, so layout
     * and holder have to stay in step.
     */
    public MediaPublicityAdapter$ViewHolder_ViewBinding(MediaPublicityAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        holder.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'ivHotIcon'", ImageView.class);
        holder.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MediaPublicityAdapter.ViewHolder holder = this.holder;
        // Unbind may run only once; a second call throws because holder is already null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.ivFileType = null;
        holder.tvTitle = null;
        holder.tvFileSize = null;
        holder.ivHotIcon = null;
        holder.rlLayout = null;
    }
}
