/*
 * Connects the meeting fragment's fields to views found by id with Butterknife, and sends five
 * clickable views to its onViewClicked, then undoes this in unbind. The constructor looks up each
 * required view in source, stores it on the target, and keeps the clickable ones so unbind can
 * later remove their listeners. Clicks go through DebouncingOnClickListener, which ignores quick
 * repeated clicks.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesPublishMeetingFragment_ViewBinding implements Unbinder {
  private IssuesPublishMeetingFragment target;

  private View viewUploadFile;

  private View viewStartTime;

  private View viewDeptSelect;

  private View viewSave;

  private View viewSavePublish;

  /**
   * Each required lookup throws if the id is missing from source; the quoted description names the
   * field or method in that error.
   */
  public IssuesPublishMeetingFragment_ViewBinding(final IssuesPublishMeetingFragment target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The upload text is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.rvJoinPeople = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rvJoinPeople'", RecyclerView.class);
    // The start time, department, save and save-and-publish views only get listeners and have no
    // fields on the target.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept_select, "method 'onViewClicked'");
    viewDeptSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    viewSavePublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IssuesPublishMeetingFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.tvStartTime = null;
    target.tvDept = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.rvComperePeople = null;
    target.rvSummaryPeople = null;
    target.rvJoinPeople = null;

    // Each kept view's listener is removed so it no longer calls the old fragment.
    viewUploadFile.setOnClickListener(null);
    viewUploadFile = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewDeptSelect.setOnClickListener(null);
    viewDeptSelect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSavePublish.setOnClickListener(null);
    viewSavePublish = null;
  }
}
