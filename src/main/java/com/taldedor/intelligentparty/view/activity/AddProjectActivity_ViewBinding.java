/*
 * Connects AddProjectActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, assigns it to the matching field, and attaches click listeners on the
 * add and cancel buttons that call addProject and cancel. unbind reverses this by clearing each
 * field and both listeners, and it can succeed only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the binding as already cleared.
   */
  private AddProjectActivity target;

  /**
   * Kept so that unbind can remove the listener set on this button.
   */
  private View addProjectView;

  private View cancelView;

  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the string names the field in that error message.
    target.etAddProjectName = Utils.findRequiredViewAsType(source, R.id.et_add_project_name, "field 'etAddProjectName'", EditText.class);
    target.txtAddStartDate = Utils.findRequiredViewAsType(source, R.id.txt_add_start_date, "field 'txtAddStartDate'", TextView.class);
    target.llAddStartTime = Utils.findRequiredViewAsType(source, R.id.ll_add_start_time, "field 'llAddStartTime'", LinearLayout.class);
    target.txtAddEndDate = Utils.findRequiredViewAsType(source, R.id.txt_add_end_date, "field 'txtAddEndDate'", TextView.class);
    target.llAddEndTime = Utils.findRequiredViewAsType(source, R.id.ll_add_end_time, "field 'llAddEndTime'", LinearLayout.class);
    target.tvAddProjectBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_add_project_business_type, "field 'tvAddProjectBusinessType'", TextView.class);
    target.llAddProjectBusinessType = Utils.findRequiredViewAsType(source, R.id.rl_add_project_business_type, "field 'llAddProjectBusinessType'", RelativeLayout.class);
    target.tvAddProjectProjectType = Utils.findRequiredViewAsType(source, R.id.tv_add_project_project_type, "field 'tvAddProjectProjectType'", TextView.class);
    target.rlAddProjectProjectType = Utils.findRequiredViewAsType(source, R.id.rl_add_project_project_type, "field 'rlAddProjectProjectType'", RelativeLayout.class);
    target.etAddProjectOwnerUnit = Utils.findRequiredViewAsType(source, R.id.et_add_project_owner_unit, "field 'etAddProjectOwnerUnit'", EditText.class);
    target.etAddProjectSupervisorUnit = Utils.findRequiredViewAsType(source, R.id.et_add_project_supervisor_unit, "field 'etAddProjectSupervisorUnit'", EditText.class);
    target.etAddProjectMoney = Utils.findRequiredViewAsType(source, R.id.et_add_project_money, "field 'etAddProjectMoney'", EditText.class);
    target.etAddProjectDescribe = Utils.findRequiredViewAsType(source, R.id.et_add_project_describe, "field 'etAddProjectDescribe'", EditText.class);
    // The button is found once and then cast, because the same view backs both a field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_add_project_add, "field 'btnAddProjectAdd' and method 'addProject'");
    target.btnAddProjectAdd = Utils.castView(view, R.id.btn_add_project_add, "field 'btnAddProjectAdd'", Button.class);
    addProjectView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap calls addProject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProject(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_project_cancel, "field 'btnAddProjectCancel' and method 'cancel'");
    target.btnAddProjectCancel = Utils.castView(view, R.id.btn_add_project_cancel, "field 'btnAddProjectCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddProjectName = null;
    target.txtAddStartDate = null;
    target.llAddStartTime = null;
    target.txtAddEndDate = null;
    target.llAddEndTime = null;
    target.tvAddProjectBusinessType = null;
    target.llAddProjectBusinessType = null;
    target.tvAddProjectProjectType = null;
    target.rlAddProjectProjectType = null;
    target.etAddProjectOwnerUnit = null;
    target.etAddProjectSupervisorUnit = null;
    target.etAddProjectMoney = null;
    target.etAddProjectDescribe = null;
    target.btnAddProjectAdd = null;
    target.btnAddProjectCancel = null;

    // Removing the listeners drops their references to the activity.
    addProjectView.setOnClickListener(null);
    addProjectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
