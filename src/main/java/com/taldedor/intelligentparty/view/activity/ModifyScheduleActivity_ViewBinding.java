/*
 * Connects ModifyScheduleActivity's annotated fields and click handlers to views in its layout.
 * The constructor fills nine form fields and binds the modify and cancel buttons both as fields
 * and as click sources, routed to confirmModify and cancel. It then binds the root LinearLayout.
 * unbind reverses all of this by clearing every field and detaching both button listeners.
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

public class ModifyScheduleActivity_ViewBinding implements Unbinder {
  private ModifyScheduleActivity target;

  private View viewBtnModify;

  private View viewBtnCancel;

  /**
   * Built by the ButterKnife.bind call in initView. source is the activity's window decor view,
   * and every id is searched in it.
   */
  public ModifyScheduleActivity_ViewBinding(final ModifyScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.txtModifyTitle = Utils.findRequiredViewAsType(source, R.id.txt_modify_title, "field 'txtModifyTitle'", EditText.class);
    target.txtModifyStartTime = Utils.findRequiredViewAsType(source, R.id.txt_modify_start_time, "field 'txtModifyStartTime'", TextView.class);
    target.txtModifyStartDate = Utils.findRequiredViewAsType(source, R.id.txt_modify_start_date, "field 'txtModifyStartDate'", TextView.class);
    target.llModifyStartTime = Utils.findRequiredViewAsType(source, R.id.ll_modify_start_time, "field 'llModifyStartTime'", LinearLayout.class);
    target.txtModifyEndTime = Utils.findRequiredViewAsType(source, R.id.txt_modify_end_time, "field 'txtModifyEndTime'", TextView.class);
    target.txtModifyEndDate = Utils.findRequiredViewAsType(source, R.id.txt_modify_end_date, "field 'txtModifyEndDate'", TextView.class);
    target.llModifyEndTime = Utils.findRequiredViewAsType(source, R.id.ll_modify_end_time, "field 'llModifyEndTime'", LinearLayout.class);
    target.txtModifyAddress = Utils.findRequiredViewAsType(source, R.id.txt_modify_address, "field 'txtModifyAddress'", EditText.class);
    target.txtModifyContent = Utils.findRequiredViewAsType(source, R.id.txt_modify_content, "field 'txtModifyContent'", EditText.class);
    // The button is looked up once as a plain View so the listener can be attached, then cast for
    // the field. A view with this id that is not a Button fails at the cast, with the field named
    // in the message.
    view = Utils.findRequiredView(source, R.id.btn_modify_modify, "field 'btnModify' and method 'confirmModify'");
    target.btnModify = Utils.castView(view, R.id.btn_modify_modify, "field 'btnModify'", Button.class);
    viewBtnModify = view;
    // The debouncing listener drops a click that arrives before dispatch of the previous click has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmModify(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_modify_cancel, "field 'btnCancel'", Button.class);
    // Kept so unbind can remove this listener; clearing the target's field alone would leave the
    // listener on the view.
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    target.activityModifyEvent = Utils.findRequiredViewAsType(source, R.id.activity_modify_event, "field 'activityModifyEvent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyScheduleActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtModifyTitle = null;
    target.txtModifyStartTime = null;
    target.txtModifyStartDate = null;
    target.llModifyStartTime = null;
    target.txtModifyEndTime = null;
    target.txtModifyEndDate = null;
    target.llModifyEndTime = null;
    target.txtModifyAddress = null;
    target.txtModifyContent = null;
    target.btnModify = null;
    target.btnCancel = null;
    target.activityModifyEvent = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are already
    // null.
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
