/*
 * Fills the summary row holder's title, time and container fields from an inflated row, and clears
 * them on unbind. The constructor binds every field at once, and unbind can run only once before
 * it throws.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MeetingSummarizeListAdapter.ViewHolder target;

    public MeetingSummarizeListAdapter$ViewHolder_ViewBinding(MeetingSummarizeListAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MeetingSummarizeListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.ll_layout = null;
    }
}
