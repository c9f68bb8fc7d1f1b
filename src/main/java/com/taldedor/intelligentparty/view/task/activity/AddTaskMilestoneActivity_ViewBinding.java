/*
 * Connects AddTaskMilestoneActivity's bound view fields and its onClick handler to a view
 * hierarchy. The constructor looks up each view by id, casts it into the matching field, and gives
 * the seven clickable views a listener that forwards to target.onClick. It keeps each clickable
 * view so that unbind can later clear the fields, detach those listeners and drop the references.
 * unbind may run only once per instance.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddTaskMilestoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private AddTaskMilestoneActivity target;

  /**
   * Held only so unbind can remove the listeners attached here; back and cancel have no activity
   * field.
   */
  private View saveClickView;
  private View resetClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View uploadFileClickView;
  private View backClickView;
  private View cancelClickView;

  public AddTaskMilestoneActivity_ViewBinding(AddTaskMilestoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    View view;
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_commit, "field 'tvSave'", TextView.class);
    saveClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on save reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onClick'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_cancel are bound only for clicks; both reach onClick, which finishes the
    // activity for either id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTaskMilestoneActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.etNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvFileList = null;
    target.tvSave = null;
    target.tvReset = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvUploadFile = null;

    // Listeners are detached so the views no longer route clicks to an activity whose fields are
    // now null.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    uploadFileClickView.setOnClickListener(null);
    uploadFileClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
