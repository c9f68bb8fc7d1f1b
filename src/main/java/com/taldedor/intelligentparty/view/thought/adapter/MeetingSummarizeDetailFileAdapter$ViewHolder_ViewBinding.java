/*
 * Binds the three view fields of the file row's holder to views found in an inflated row, and
 * clears them again on unbind. The constructor must run before unbind, and unbind succeeds only
 * once.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MeetingSummarizeDetailFileAdapter.ViewHolder target;

    public MeetingSummarizeDetailFileAdapter$ViewHolder_ViewBinding(MeetingSummarizeDetailFileAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row has no view with that id or the view has another type, and
        // the quoted field name goes into the message.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MeetingSummarizeDetailFileAdapter.ViewHolder target = this.target;
        // A second unbind lands here, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.ll_layout = null;
    }
}
