/*
 * Binds the views of an AddMainDutyCommitReportActivity layout to that activity's fields and sends
 * clicks on six views to its onViewClicked method. The constructor finds each view by id in the
 * given source view and casts it to the field's type. For each click target it attaches a
 * DebouncingOnClickListener and keeps the view so the listener can be removed later. unbind
 * reverses this by nulling the activity fields, detaching every stored listener and dropping the
 * kept views. A second unbind call throws, because target is already null by then.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddMainDutyCommitReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddMainDutyCommitReportActivity target;

  /**
   * These views are kept only so unbind can clear the click listeners set on them.
   */
  private View ivMoreView;

  private View tvUploadFileView;

  /**
   * Back, year, quarter and add-people have a kept view here but no matching field in the
   * activity.
   */
  private View ivBackView;

  private View llYearView;

  private View llQuarterView;

  private View ivAddPeopleView;

  @UiThread
  public AddMainDutyCommitReportActivity_ViewBinding(AddMainDutyCommitReportActivity target,
      View source) {
    this.target = target;

    // The string names the binding in the error raised when the id is missing or the view is of
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_more is both a field and a click target, so one untyped lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener ignores taps that follow too closely after one it has just handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    tvUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
    // These four views are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    llQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    ivAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMainDutyCommitReportActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;
    target.tvQuarterMonth = null;

    // Removing each listener drops the reference to the activity that the anonymous listener held
    // through its view.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvUploadFileView.setOnClickListener(null);
    tvUploadFileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llQuarterView.setOnClickListener(null);
    llQuarterView = null;
    ivAddPeopleView.setOnClickListener(null);
    ivAddPeopleView = null;
  }
}
