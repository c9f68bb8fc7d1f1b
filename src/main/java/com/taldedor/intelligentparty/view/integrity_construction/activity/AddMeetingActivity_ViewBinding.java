/*
 * Binds the meeting-editing screen's views and click handlers onto an AddMeetingActivity. The
 * constructor looks up each required view by id in the source hierarchy, casts it where the
 * activity keeps a field, and writes it into that field. Each clickable view gets a debouncing
 * listener that calls one activity method, such as save, publish, update or delete, or one of the
 * pickers for times, files and people. Views with listeners are also kept in private fields so
 * unbind can detach them. unbind clears all of this, and calling it a second time throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddMeetingActivity target;

  /**
   * This field and the View fields below it are held only so unbind can remove the click listener
   * from each clickable view.
   */
  private View viewTvSave;

  private View viewTvPublish;

  private View viewTvUpdate;

  private View viewTvDelete;

  private View viewLlStartTime;

  private View viewLlEndTime;

  private View viewLlFile;

  private View viewLlJoinPeople;

  private View viewLlCompere;

  private View viewLlSummaryPeople;

  private View viewImgBack;

  private View viewLlMyDept;

  /**
   * Views are looked up in the order written; if an id is missing, ButterKnife's lookup throws and
   * the fields after it stay unassigned.
   */
  public AddMeetingActivity_ViewBinding(final AddMeetingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own private field before
    // the variable is overwritten.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.rv_compere_list = Utils.findRequiredViewAsType(source, R.id.rv_compere_list, "field 'rv_compere_list'", RecyclerView.class);
    target.rv_join_people = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rv_join_people'", RecyclerView.class);
    target.rv_file_list = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rv_file_list'", RecyclerView.class);
    // The description names both the field and the method, so the error raised for a missing id
    // says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
    // castView checks that the found view really is a TextView before it is stored in the typed
    // field.
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not run save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'publish'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'update'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // These two views are bound without a listener, so no private View field is kept for them.
    target.rvSummaryList = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rvSummaryList'", RecyclerView.class);
    target.tvMyDept = Utils.findRequiredViewAsType(source, R.id.tv_my_dept, "field 'tvMyDept'", TextView.class);
    // The start-time row is bound only for its click; the activity has no field for it, so only
    // the listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'showStartTime'");
    viewLlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'showEndTime'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file, "method 'selectFile'");
    viewLlFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_people, "method 'selectJoinPeople'");
    viewLlJoinPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJoinPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compere, "method 'selectCompere'");
    viewLlCompere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompere();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_summary_people, "method 'selectSummary'");
    viewLlSummaryPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSummary();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Unlike the other handlers, showMyDeptList receives the clicked view p0 as its argument.
    view = Utils.findRequiredView(source, R.id.ll_my_dept, "method 'showMyDeptList'");
    viewLlMyDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyDeptList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the fields can still be cleared after this.target is set
    // to null.
    AddMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so the activity no longer refers to views from this
    // layout.
    target.tv_title = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rv_compere_list = null;
    target.rv_join_people = null;
    target.rv_file_list = null;
    target.tv_save = null;
    target.tv_publish = null;
    target.tv_update = null;
    target.tv_delete = null;
    target.rvSummaryList = null;
    target.tvMyDept = null;

    // Each listener's anonymous class captures the final target parameter; detaching it stops the
    // views from keeping the activity reachable.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewLlFile.setOnClickListener(null);
    viewLlFile = null;
    viewLlJoinPeople.setOnClickListener(null);
    viewLlJoinPeople = null;
    viewLlCompere.setOnClickListener(null);
    viewLlCompere = null;
    viewLlSummaryPeople.setOnClickListener(null);
    viewLlSummaryPeople = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlMyDept.setOnClickListener(null);
    viewLlMyDept = null;
  }
}
