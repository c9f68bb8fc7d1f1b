/*
 * Links CarApprovalActivity's annotated fields and click handlers to views in the given source,
 * and reverses this on unbind. Each field is looked up by id and cast to its declared type. Three
 * views also get debouncing click listeners that call detailApproval, agree and cancle. Those
 * three views are kept in fields so unbind can clear their listeners after nulling every bound
 * field on the target. unbind works only once: a second call finds target null and throws.
 */
package com.taldedor.jinying.car.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CarApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks a binding that has already been undone.
   */
  private CarApprovalActivity target;

  /**
   * The assessing-officer view is kept only so unbind can remove its click listener.
   */
  private View approvalView;

  private View agreeView;

  private View cancelView;

  public CarApprovalActivity_ViewBinding(final CarApprovalActivity target, View source) {
    this.target = target;

    // Reused temporary for the three views that need both a field and a listener.
    View view;
    // findRequiredViewAsType fails with an error that quotes the given description when the id is
    // missing or the view has another type.
    target.tv_car_numner = Utils.findRequiredViewAsType(source, R.id.tv_car_numner, "field 'tv_car_numner'", TextView.class);
    target.tv_car_class = Utils.findRequiredViewAsType(source, R.id.tv_car_class, "field 'tv_car_class'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.et_apply_for = Utils.findRequiredViewAsType(source, R.id.et_apply_for, "field 'et_apply_for'", EditText.class);
    target.et_apply_for_time = Utils.findRequiredViewAsType(source, R.id.et_apply_for_time, "field 'et_apply_for_time'", EditText.class);
    target.et_start_time = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'et_start_time'", EditText.class);
    target.et_end_time = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'et_end_time'", EditText.class);
    target.tv_use_reason = Utils.findRequiredViewAsType(source, R.id.tv_use_reason, "field 'tv_use_reason'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.et_driver = Utils.findRequiredViewAsType(source, R.id.et_driver, "field 'et_driver'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_assessing_officer, "field 'et_assessing_officer' and method 'detailApproval'");
    target.et_assessing_officer = Utils.castView(view, R.id.et_assessing_officer, "field 'et_assessing_officer'", EditText.class);
    approvalView = view;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, so a quick double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailApproval();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gv_add, "field 'gridview'", GridView.class);
    // A click on this button runs agree, which sets operationType to 1 and sends.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'agree'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    // A click on this button runs cancle, which sets operationType to 2 and sends.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'cancle'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    target.et_opinion_idea = Utils.findRequiredViewAsType(source, R.id.et_opinion_idea, "field 'et_opinion_idea'", EditText.class);
  }

  @Override
  public void unbind() {
    CarApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.tv_car_numner = null;
    target.tv_car_class = null;
    target.tv_status = null;
    target.et_apply_for = null;
    target.et_apply_for_time = null;
    target.et_start_time = null;
    target.et_end_time = null;
    target.tv_use_reason = null;
    target.et_site = null;
    target.et_driver = null;
    target.et_assessing_officer = null;
    target.linearLayout = null;
    target.gridview = null;
    target.btn_agree = null;
    target.btn_cancle = null;
    target.et_opinion_idea = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    approvalView.setOnClickListener(null);
    approvalView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
