/*
 * Binds the name text and icon of a more-operations row holder by resource ID; unbind clears both
 * fields and the target so the holder no longer references the views.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeMoreHandleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartyBuildNoticeMoreHandleAdapter.ViewHolder target;

    public PartyBuildNoticeMoreHandleAdapter$ViewHolder_ViewBinding(PartyBuildNoticeMoreHandleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        PartyBuildNoticeMoreHandleAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException, because the target was
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivIcon = null;
    }
}
