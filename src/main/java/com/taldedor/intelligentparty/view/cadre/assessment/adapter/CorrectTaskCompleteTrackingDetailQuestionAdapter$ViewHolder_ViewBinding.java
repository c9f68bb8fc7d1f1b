/*
 * Fills the six TextView fields of one question row holder from its row view, and empties them
 * again on unbind. The constructor looks up each view by id and casts it to TextView before
 * storing it on the holder. unbind clears the holder reference before nulling the fields, so a
 * second call finds null and throws. The holder's fields stay valid only from construction until
 * unbind.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectTaskCompleteTrackingDetailQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder holder;

    public CorrectTaskCompleteTrackingDetailQuestionAdapter$ViewHolder_ViewBinding(CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws when the id is not in the row layout or the view is not a
        // TextView; the quoted text names the holder field in that error.
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvCorrectContent = Utils.findRequiredViewAsType(view, R.id.tv_correct_content, "field 'tvCorrectContent'", TextView.class);
        holder.tvDeadline = Utils.findRequiredViewAsType(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        holder.tvCompleteCommitTime = Utils.findRequiredViewAsType(view, R.id.tv_complete_commit_time, "field 'tvCompleteCommitTime'", TextView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        holder.tvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local so its fields can still be nulled after the instance
        // field is cleared.
        CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvTitle = null;
        holder.tvCorrectContent = null;
        holder.tvDeadline = null;
        holder.tvCompleteCommitTime = null;
        holder.tvStatus = null;
        holder.tvDetail = null;
    }
}
