/*
 * Binds rv_meeting_list and tv_title from the layout into MeetingListActivity and routes debounced
 * clicks on img_back to back(). unbind nulls both fields and detaches the back listener. A second
 * call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  /**
   * The back view has no field in the activity; this is its only reference, kept so unbind can
   * remove its listener.
   */
  private View viewBack;

  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an error naming the field if either id is missing from the layout or has
    // another type.
    target.rv_meeting_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_list, "field 'rv_meeting_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_meeting_list = null;
    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
