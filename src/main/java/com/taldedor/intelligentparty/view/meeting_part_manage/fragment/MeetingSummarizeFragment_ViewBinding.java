/*
 * Binds the fragment's list and empty-state text fields by id from the inflated root view, and
 * sets them back to null on unbind.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeFragment_ViewBinding implements Unbinder {
  private MeetingSummarizeFragment target;

  public MeetingSummarizeFragment_ViewBinding(MeetingSummarizeFragment target, View source) {
    this.target = target;

    // Fails if the id is absent from the layout or the view is of another type.
    target.rv_meeting_summarize_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_summarize_list, "field 'rv_meeting_summarize_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingSummarizeFragment target = this.target;
    // The first unbind nulls the stored target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_meeting_summarize_list = null;
    target.tv_no_data = null;
  }
}
