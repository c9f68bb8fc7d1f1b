/*
 * Binds the single title text view of ScheduleMonthAdapter.ViewHolderGroup from a group header
 * view and nulls it on unbind; a missing view throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleMonthAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private ScheduleMonthAdapter.ViewHolderGroup target;

  public ScheduleMonthAdapter$ViewHolderGroup_ViewBinding(ScheduleMonthAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    target.search_item_title = Utils.findRequiredViewAsType(source, R.id.search_item_title, "field 'search_item_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleMonthAdapter.ViewHolderGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_item_title = null;
  }
}
