/*
 * Binds the eight widgets of one video-resource list row into the fields of a
 * VideoResourceAdapter.ViewHolder by id and clears them in unbind, so the holder's fields are set
 * from construction until unbind.
 */
package com.taldedor.intelligentparty.view.online_course_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VideoResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoResourceAdapter.ViewHolder holder;

    /**
     * A missing id, or a widget of another class, makes ButterKnife throw with the quoted field
     * name in the message.
     */
    public VideoResourceAdapter$ViewHolder_ViewBinding(VideoResourceAdapter.ViewHolder holder_, View view) {
        this.holder = holder_;
        holder_.ivVideoImage = Utils.findRequiredViewAsType(view, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
        holder_.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder_.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder_.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        holder_.tvPlayCont = Utils.findRequiredViewAsType(view, R.id.tv_play_cont, "field 'tvPlayCont'", TextView.class);
        // The ll_layout view goes into the field named linearLayout, which the adapter uses as the
        // row's click target.
        holder_.linearLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
        holder_.ivHot = Utils.findRequiredViewAsType(view, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        holder_.ivIconJf = Utils.findRequiredViewAsType(view, R.id.iv_icon_jf, "field 'ivIconJf'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the holder to a local and setting the field to null first makes a second unbind
        // call fail with IllegalStateException instead of clearing the fields twice.
        VideoResourceAdapter.ViewHolder holder_ = holder;
        if (holder_ == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        holder_.ivVideoImage = null;
        holder_.tvTitle = null;
        holder_.tvTime = null;
        holder_.tvScore = null;
        holder_.tvPlayCont = null;
        holder_.linearLayout = null;
        holder_.ivHot = null;
        holder_.ivIconJf = null;
    }
}
