/*
 * Connects AddEventActivity's annotated fields and click handlers to its layout. The constructor
 * resolves every required view by id into the activity's fields. It attaches debouncing click
 * listeners to the add, cancel, start-row, end-row and back views, each forwarding to the matching
 * activity method. The five clicked views are kept here so that unbind, which may run only once,
 * can clear the fields and remove those listeners.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddEventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private AddEventActivity target;

  private View startTimeView;

  private View endTimeView;

  private View addView;

  private View cancelView;

  private View backView;

  public AddEventActivity_ViewBinding(final AddEventActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or has
    // the wrong view type, so a layout change must keep these ids and types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txtTitle'", EditText.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_add_start_time, "field 'txtStartTime'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_add_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_add_end_time, "field 'txtEndTime'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_add_end_date, "field 'txtEndDate'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txtAddress'", EditText.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txtContent'", EditText.class);
    // The same view fills a field and gets a listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btnAdd' and method 'submitContent'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_add, "field 'btnAdd'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cancel, "field 'btnCancel' and method 'cancelEvent'");
    target.btnCancel = Utils.castView(view, R.id.btn_add_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelEvent(v);
      }
    });
    // The start and end rows are both fields and click targets; the activity passes these rows to
    // the time picker, whose callback tells them apart by these ids.
    view = Utils.findRequiredView(source, R.id.ll_add_start_time, "field 'll_add_start_time' and method 'setStartTime'");
    target.ll_add_start_time = Utils.castView(view, R.id.ll_add_start_time, "field 'll_add_start_time'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setStartTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_end_time, "field 'll_add_end_time' and method 'setEndTime'");
    target.ll_add_end_time = Utils.castView(view, R.id.ll_add_end_time, "field 'll_add_end_time'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setEndTime(v);
      }
    });
    // The back image has no field; it is kept only in backView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // close takes no View, so the click argument is dropped.
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddEventActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtTitle = null;
    target.txtStartTime = null;
    target.txtStartDate = null;
    target.txtEndTime = null;
    target.txtEndDate = null;
    target.txtAddress = null;
    target.txtContent = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.ll_add_start_time = null;
    target.ll_add_end_time = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity held through
    // target.
    addView.setOnClickListener(null);
    addView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
