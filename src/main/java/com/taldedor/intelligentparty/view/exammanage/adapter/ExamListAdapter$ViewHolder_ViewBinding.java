/*
 * Connects an ExamListAdapter.ViewHolder to the views in its item layout. The constructor finds
 * four views by id in the given root and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.taldedor.intelligentparty.view.exammanage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExamListAdapter.ViewHolder target;

    public ExamListAdapter$ViewHolder_ViewBinding(ExamListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name appears in that error message.
        target.textviewExamPaperTitle = Utils.findRequiredViewAsType(source, R.id.textview_exam_paper_title, "field 'textviewExamPaperTitle'", TextView.class);
        target.textviewNumberOfEntries = Utils.findRequiredViewAsType(source, R.id.textview_number_of_entries, "field 'textviewNumberOfEntries'", TextView.class);
        target.textviewEndTime = Utils.findRequiredViewAsType(source, R.id.textview_end_time, "field 'textviewEndTime'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExamListAdapter.ViewHolder target = this.target;
        // A second unbind call arrives here with target already null and fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewExamPaperTitle = null;
        target.textviewNumberOfEntries = null;
        target.textviewEndTime = null;
        target.llLayout = null;
    }
}
