/*
 * Attaches the six views of one study-history row to the fields of
 * PeopleStudyDetailAdapter.ViewHolder and later detaches them. The constructor runs when the
 * holder's constructor calls ButterKnife.bind. It finds each view by id and throws, naming the
 * field, if a view is missing or has the wrong type. unbind nulls those fields and may run only
 * once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PeopleStudyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind. A later unbind sees that null and throws.
     */
    private PeopleStudyDetailAdapter.ViewHolder target;

    /**
     * The lookups run in field order inside the row view, so a missing id stops binding and leaves
     * the later fields unset.
     */
    public PeopleStudyDetailAdapter$ViewHolder_ViewBinding(PeopleStudyDetailAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'ivType'", ImageView.class);
        viewHolder.tvResourceName = Utils.findRequiredViewAsType(view, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewHolder.ivScore = Utils.findRequiredViewAsType(view, R.id.iv_score, "field 'ivScore'", ImageView.class);
        viewHolder.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        viewHolder.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        PeopleStudyDetailAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared first so that this binding no longer holds the holder.
            this.target = null;
            viewHolder.ivType = null;
            viewHolder.tvResourceName = null;
            viewHolder.tvTime = null;
            viewHolder.ivScore = null;
            viewHolder.tvScore = null;
            viewHolder.tvDuration = null;
            return;
        }
        // Reached only when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
