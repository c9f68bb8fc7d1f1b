/*
 * Looks up the views of a PlanDetailActivity under a source view by resource id, stores them in
 * the activity's fields, and attaches click listeners that call five of the activity's methods.
 * The constructor does all lookups and wiring in one pass. unbind undoes it by nulling the
 * activity's fields and detaching the listeners. The five clickable views are also kept in this
 * object's own fields, because unbind still needs them after the activity's references are
 * cleared, and the back view has no activity field at all.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.GridViewForScrollView;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private PlanDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View feedbackView;

  private View closeView;

  private View addPlanView;

  private View publishView;

  private View backView;

  /**
   * Each required lookup fails with an IllegalStateException whose message includes the quoted
   * field or method description when the id is absent, so a layout that drops any of these ids
   * breaks construction.
   */
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.gvChildPlan = Utils.findRequiredViewAsType(source, R.id.gv_childPlan, "field 'gvChildPlan'", GridView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    // The button is fetched once as a plain View and cast for the field. The same instance is kept
    // in feedbackView and given the listener, so the field and the click handler refer to one
    // view.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'feedback'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
    feedbackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so quick repeated taps do not each call
    // feedback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // btnUpdate is bound as a field only; no click handler is attached to it here.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_add_plan, "field 'ivAddPlan' and method 'addChildPlan'");
    target.ivAddPlan = Utils.castView(view, R.id.iv_add_plan, "field 'ivAddPlan'", ImageView.class);
    addPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addChildPlan();
      }
    });
    target.cgvEnclosureList = Utils.findRequiredViewAsType(source, R.id.cgv_enclosure_list, "field 'cgvEnclosureList'", GridViewForScrollView.class);
    target.cgvFeedbackEnclosureList = Utils.findRequiredViewAsType(source, R.id.cgv_feedback_enclosure_list, "field 'cgvFeedbackEnclosureList'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'btnPublish'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPublish();
      }
    });
    target.ll_feedback_layout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_layout, "field 'll_feedback_layout'", LinearLayout.class);
    target.cgvFeedbackList = Utils.findRequiredViewAsType(source, R.id.gv_feedback_list, "field 'cgvFeedbackList'", GridViewForScrollView.class);
    target.tv_no_enclosure = Utils.findRequiredViewAsType(source, R.id.tv_no_enclosure, "field 'tv_no_enclosure'", TextView.class);
    // The back image is bound to closePage alone, so backView is the only reference to it and is
    // what unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'closePage'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // The field is cleared before any other work, so a second call finds null and throws instead
    // of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvPlanTitle = null;
    target.tvCreater = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gvChildPlan = null;
    target.etFeedback = null;
    target.btnFeedback = null;
    target.btnClose = null;
    target.btnUpdate = null;
    target.ivAddPlan = null;
    target.cgvEnclosureList = null;
    target.cgvFeedbackEnclosureList = null;
    target.btnPublish = null;
    target.ll_feedback_layout = null;
    target.cgvFeedbackList = null;
    target.tv_no_enclosure = null;

    // Detaching the listeners removes the anonymous listener objects from views that may outlive
    // the activity; each of those objects holds the activity.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    addPlanView.setOnClickListener(null);
    addPlanView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
