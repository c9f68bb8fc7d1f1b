/*
 * Connects an AddAuditSystemActivity to its inflated layout. The constructor looks up each
 * required view under source and stores it in the activity's fields. It routes clicks on seven
 * views to the activity's single onViewClicked(View), which receives the clicked view and can tell
 * them apart by id. The clickable views are also kept here so unbind can detach their listeners.
 * The constructor needs the layout already inflated, and unbind may run only once; afterwards the
 * activity's view fields and the kept views are all null.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddAuditSystemActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddAuditSystemActivity target;

  /**
   * This field, auditPeopleView, priorityView and commitAuditView hold views that have a click
   * handler but no field on the activity. They are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View auditPeopleView;

  private View priorityView;

  private View commitAuditView;

  private View uploadFileView;

  private View deleteView;

  private View saveView;

  public AddAuditSystemActivity_ViewBinding(final AddAuditSystemActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted text only names the member in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.ivAuditHeader = Utils.findRequiredViewAsType(source, R.id.iv_audit_header, "field 'ivAuditHeader'", ImageView.class);
    target.tvAuditHeader = Utils.findRequiredViewAsType(source, R.id.tv_audit_header, "field 'tvAuditHeader'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // For views that are both a field and a click target, the view is looked up once as a plain
    // View and then cast for the field. The same instance therefore gets the listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable it posts after a click. A quick double tap on upload therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are only click targets. The activity holds no field for them, so
    // findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_people, "method 'onViewClicked'");
    auditPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priority, "method 'onViewClicked'");
    priorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_audit, "method 'onViewClicked'");
    commitAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAuditSystemActivity target = this.target;
    // Guards against a second unbind. target is cleared right after this check, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not used after unbinding.
    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.ivAuditHeader = null;
    target.tvAuditHeader = null;
    target.tvPriority = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.tvDelete = null;
    target.tvSave = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    auditPeopleView.setOnClickListener(null);
    auditPeopleView = null;
    priorityView.setOnClickListener(null);
    priorityView = null;
    commitAuditView.setOnClickListener(null);
    commitAuditView = null;
  }
}
