/*
 * Binds MeetSystemSetSignHelperActivity to its layout. It looks up the title, header image and
 * name views into the activity's fields, and routes clicks on the back, select and confirm views
 * to the same onViewClicked. onViewClicked tells them apart by view id. unbind nulls the fields
 * and removes the three listeners so the activity and its views can be released.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemSetSignHelperActivity_ViewBinding implements Unbinder {
  private MeetSystemSetSignHelperActivity target;

  private View confirmView;

  private View backView;

  private View selectView;

  public MeetSystemSetSignHelperActivity_ViewBinding(final MeetSystemSetSignHelperActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, so the
    // layout must contain every id looked up here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so a double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemSetSignHelperActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeader = null;
    target.tvName = null;

    backView.setOnClickListener(null);
    backView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
