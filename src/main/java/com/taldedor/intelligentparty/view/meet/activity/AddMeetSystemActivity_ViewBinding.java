/*
 * Binds the views of the add-meeting layout to the activity's fields and sends clicks on ten views
 * to the activity's single onViewClicked method; unbind undoes all of it. The constructor looks up
 * each id in the source view, and ButterKnife's Utils throws if an id is missing or the view has
 * the wrong class, so the layout must contain every id used here. Views that only carry a click
 * are kept in private fields of this class rather than on the activity, so unbind can still detach
 * their listeners. unbind may run only once, and afterwards the activity holds no view references.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddMeetSystemActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null target marks a binding that has already been
   * released.
   */
  private AddMeetSystemActivity target;

  /**
   * Each of these View fields keeps a clicked view so that unbind can remove its listener; they
   * are set once in the constructor and nulled in unbind.
   */
  private View commitView;

  private View uploadFileView;

  private View deleteView;

  private View startTimeLayout;

  private View planEndTimeLayout;

  private View signTimeLayout;

  private View backView;

  private View createDeptLayout;

  private View saveView;

  private View savePublishView;

  public AddMeetSystemActivity_ViewBinding(AddMeetSystemActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused holder for views that need both a field and a click listener: findRequiredView does
    // the lookup once and castView checks the type, so one lookup serves both.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap, so a double tap does not reach
    // onViewClicked twice; every listener here passes the clicked view to the same method, so that
    // method must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCreateDept = Utils.findRequiredViewAsType(source, R.id.tv_create_dept, "field 'tvCreateDept'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four people lists are bound as plain fields, and this binding attaches no listener to
    // them.
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.rvJoinPeople = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rvJoinPeople'", RecyclerView.class);
    target.rvNotCompanyPeople = Utils.findRequiredViewAsType(source, R.id.rv_not_company_people, "field 'rvNotCompanyPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan_end_time, "field 'llPlanEndTime' and method 'onViewClicked'");
    target.llPlanEndTime = Utils.castView(view, R.id.ll_plan_end_time, "field 'llPlanEndTime'", LinearLayout.class);
    planEndTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_time, "field 'llSignTime' and method 'onViewClicked'");
    target.llSignTime = Utils.castView(view, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    signTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no activity field, only a click handler, so the private field is
    // the only reference this binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_dept, "method 'onViewClicked'");
    createDeptLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    savePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetSystemActivity target = this.target;
    // A second unbind fails at once rather than running on cleared fields; target is copied to a
    // local and the field is nulled first, so the binding counts as released before the rest runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping views of a layout that is being
    // torn down.
    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvPlanEndTime = null;
    target.tvSignTime = null;
    target.tvCreateDept = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.rvComperePeople = null;
    target.rvSummaryPeople = null;
    target.rvJoinPeople = null;
    target.rvNotCompanyPeople = null;
    target.tvDelete = null;
    target.llStartTime = null;
    target.llPlanEndTime = null;
    target.llSignTime = null;

    // Each listener is removed before its field is dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    commitView.setOnClickListener(null);
    commitView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    startTimeLayout.setOnClickListener(null);
    startTimeLayout = null;
    planEndTimeLayout.setOnClickListener(null);
    planEndTimeLayout = null;
    signTimeLayout.setOnClickListener(null);
    signTimeLayout = null;
    backView.setOnClickListener(null);
    backView = null;
    createDeptLayout.setOnClickListener(null);
    createDeptLayout = null;
    saveView.setOnClickListener(null);
    saveView = null;
    savePublishView.setOnClickListener(null);
    savePublishView = null;
  }
}
