/*
 * Stores the add/edit activity's views in its fields, found in the given root view, and routes six
 * clickable views to its single onViewClicked, which switches on the view id. Each click handler
 * is ButterKnife's debouncing listener, so a click that follows another too closely is dropped.
 * unbind clears every field, detaches each click listener, and throws if it is called a second
 * time.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddOrganizationDevelopActivity_ViewBinding implements Unbinder {
  private AddOrganizationDevelopActivity target;

  /**
   * These six click targets are kept so that unbind can remove their listeners. Only iv_more is
   * also stored in an activity field.
   */
  private View viewIvMore;

  private View viewIvBack;

  private View viewLlYear;

  private View viewIvAddReceivePeople;

  private View viewIvAddAuditPeople;

  private View viewTvAddIndex;

  public AddOrganizationDevelopActivity_ViewBinding(final AddOrganizationDevelopActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for each click target before it is saved in its own field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_more is both a field and a click target, so it is found once as a plain View and then
    // cast. Its description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings. Each one is required, so a missing id throws here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tv_receive_people, "field 'tvReceivePeople'", TextView.class);
    target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rv_receive_people, "field 'rvReceivePeople'", RecyclerView.class);
    target.tvAuditPeople = Utils.findRequiredViewAsType(source, R.id.tv_audit_people, "field 'tvAuditPeople'", TextView.class);
    target.rvAuditPeople = Utils.findRequiredViewAsType(source, R.id.rv_audit_people, "field 'rvAuditPeople'", RecyclerView.class);
    target.rvIndexList = Utils.findRequiredViewAsType(source, R.id.rv_index_list, "field 'rvIndexList'", RecyclerView.class);
    // The back button, year row and add buttons are bound only for clicks and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    viewLlYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_receive_people, "method 'onViewClicked'");
    viewIvAddReceivePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_audit_people, "method 'onViewClicked'");
    viewIvAddAuditPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_index, "method 'onViewClicked'");
    viewTvAddIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrganizationDevelopActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.etTitle = null;
    target.tvYear = null;
    target.etContent = null;
    target.tvReceivePeople = null;
    target.rvReceivePeople = null;
    target.tvAuditPeople = null;
    target.rvAuditPeople = null;
    target.rvIndexList = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlYear.setOnClickListener(null);
    viewLlYear = null;
    viewIvAddReceivePeople.setOnClickListener(null);
    viewIvAddReceivePeople = null;
    viewIvAddAuditPeople.setOnClickListener(null);
    viewIvAddAuditPeople = null;
    viewTvAddIndex.setOnClickListener(null);
    viewTvAddIndex = null;
  }
}
