/*
 * Connects an AddBranchConstructionManageReportActivity to its layout: the constructor fills
 * eleven view fields and attaches listeners that send clicks on six views to the activity's
 * onViewClicked, and unbind clears all of them. Views with both a field and a click are looked up
 * once with findRequiredView and then cast, while click-only views are kept in private fields just
 * so unbind can detach them. Any missing id throws during construction, naming the field or method
 * in the message.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddBranchConstructionManageReportActivity_ViewBinding implements Unbinder {
  private AddBranchConstructionManageReportActivity target;

  private View viewIvBack;

  private View viewLlYear;

  private View viewLlQuarter;

  private View viewIvAddPeople;

  private View viewIvMore;

  private View viewTvUploadFile;

  /**
   * target is final so the anonymous listeners can call it; they keep that reference until unbind
   * removes them.
   */
  public AddBranchConstructionManageReportActivity_ViewBinding(final AddBranchConstructionManageReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_more is looked up as a plain View first so the same object serves both the ivMore field
    // and the listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // Every listener passes the clicked view through, so onViewClicked must tell the six sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewTvUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
    // From here on the views are click-only: iv_back, ll_year, ll_quarter and iv_add_people get no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    viewLlYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    viewLlQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    viewIvAddPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBranchConstructionManageReportActivity target = this.target;
    // target is read into a local and the field nulled first, so a repeated unbind throws instead
    // of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity lives on; any later use of
    // them in the activity finds null.
    target.tvTitle = null;
    target.ivMore = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvUploadFile = null;
    target.rvFileList = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;
    target.tvQuarterMonth = null;

    // Listeners are removed in a different order from binding; the order does not matter, since
    // each view is handled on its own.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewLlYear.setOnClickListener(null);
    viewLlYear = null;

    viewLlQuarter.setOnClickListener(null);
    viewLlQuarter = null;

    viewIvAddPeople.setOnClickListener(null);
    viewIvAddPeople = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;

    // The tvUploadFile field is already null above, so its listener is cleared through the saved
    // viewTvUploadFile reference.
    viewTvUploadFile.setOnClickListener(null);
    viewTvUploadFile = null;
  }
}
