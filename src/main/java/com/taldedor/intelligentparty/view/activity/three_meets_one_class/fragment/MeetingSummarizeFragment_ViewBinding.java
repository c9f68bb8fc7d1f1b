/*
 * Binds MeetingSummarizeFragment's two annotated view fields to views found by id in the inflated
 * root. Each lookup fails on a missing view or a wrong type. unbind sets both fields back to null
 * and releases the fragment reference.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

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

    target.rv_meeting_summarize_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_summarize_list, "field 'rv_meeting_summarize_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingSummarizeFragment target = this.target;
    // Because target is cleared on the first unbind, a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_meeting_summarize_list = null;
    target.tv_no_data = null;
  }
}
