/*
 * Binds ScheduleRecycleActivity's layout views to its fields and routes clicks on the back icon,
 * the right text and the end-condition row to back, add and deadline. The constructor does every
 * lookup at once, and unbind undoes them and may run only once.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleRecycleActivity_ViewBinding implements Unbinder {
  private ScheduleRecycleActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View backView;

  private View rightTextView;

  private View recycleLayoutView;

  public ScheduleRecycleActivity_ViewBinding(final ScheduleRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is missing from the
    // layout, so a renamed id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle_total_time = Utils.findRequiredViewAsType(source, R.id.recycle_total_time, "field 'recycle_total_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_recycle, "field 'rel_recycle' and method 'deadline'");
    target.rel_recycle = Utils.castView(view, R.id.rel_recycle, "field 'rel_recycle'", RelativeLayout.class);
    recycleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deadline(clicked);
      }
    });
    target.recycle_text = Utils.findRequiredViewAsType(source, R.id.recycle_text, "field 'recycle_text'", TextView.class);
    target.schedule_cycle_rv = Utils.findRequiredViewAsType(source, R.id.schedule_cycle_rv, "field 'schedule_cycle_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleRecycleActivity target = this.target;
    // A second call throws instead of clearing nothing; the target is nulled before its fields so
    // this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.recycle_total_time = null;
    target.tv_icon_right_text = null;
    target.rel_recycle = null;
    target.recycle_text = null;
    target.schedule_cycle_rv = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    recycleLayoutView.setOnClickListener(null);
    recycleLayoutView = null;
  }
}
