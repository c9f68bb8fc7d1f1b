/*
 * Binds the RecyclerView and the no-data label of the summary layout to a
 * MeetingSummarizeFragment's fields by id, failing on a missing or wrongly typed view. unbind
 * clears both fields and the target; it may run only once, after which the null target makes a
 * repeat call throw IllegalStateException.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeFragment_ViewBinding implements Unbinder {
  private MeetingSummarizeFragment target;

  @UiThread
  public MeetingSummarizeFragment_ViewBinding(MeetingSummarizeFragment target, View source) {
    this.target = target;

    target.rv_meeting_summarize_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_summarize_list, "field 'rv_meeting_summarize_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSummarizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_meeting_summarize_list = null;
    target.tv_no_data = null;
  }
}
