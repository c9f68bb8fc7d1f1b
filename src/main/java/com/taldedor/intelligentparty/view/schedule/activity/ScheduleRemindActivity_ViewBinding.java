/*
 * Binds ScheduleRemindActivity's views to its fields and wires the back icon and the right text to
 * back and add with debounced clicks. The two click-bound views are kept so unbind can detach
 * their listeners; unbind clears the fields and throws if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleRemindActivity_ViewBinding implements Unbinder {
  private ScheduleRemindActivity target;

  private View backView;

  private View rightTextView;

  /**
   * Each required lookup throws if its id is absent from the source view, so the layout must
   * contain all four ids.
   */
  public ScheduleRemindActivity_ViewBinding(final ScheduleRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
    target.remind_cycle_rv = Utils.findRequiredViewAsType(source, R.id.remind_cycle_rv, "field 'remind_cycle_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied and nulled first, so a second call fails the check instead of clearing
    // again.
    ScheduleRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.remind_cycle_rv = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
