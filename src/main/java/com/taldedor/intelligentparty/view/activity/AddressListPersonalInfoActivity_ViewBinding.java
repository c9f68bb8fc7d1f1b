/*
 * Binds AddressListPersonalInfoActivity: the constructor assigns eleven required views to the
 * activity's fields and attaches a debounced click listener to seven clickable views, each
 * forwarding to one handler method. unbind nulls every field and removes every listener, and may
 * run only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddressListPersonalInfoActivity_ViewBinding implements Unbinder {
  private AddressListPersonalInfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View viewMore;

  private View viewPhone;

  private View viewMakeCall;

  private View viewTel;

  private View viewSendSms;

  private View viewDept;

  private View viewBack;

  public AddressListPersonalInfoActivity_ViewBinding(
      final AddressListPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // tv_more is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'jumpToMore'");
    // castView checks that the view found is a TextView before assigning it.
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMore();
      }
    });
    // The phone row and the call button at 637 share the callPhone handler.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'callPhone'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_call, "method 'callPhone'");
    viewMakeCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // The landline row calls callTel, which reads the landline view.
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'callTel'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTel();
      }
    });
    // The message button reads the mobile number through sendSms.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'sendSms'");
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    // The department row calls jumpDept, which only shows a toast.
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'jumpDept'");
    viewDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpDept();
      }
    });
    // The back icon finishes the activity through close.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListPersonalInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDeptName = null;
    target.tvPhoneNumber = null;
    target.tvTel = null;
    target.tvMailbox = null;
    target.tvWorkAddress = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPost = null;
    target.ivSex = null;
    target.tv_more = null;

    // Each listener captures the activity, so removing it stops the views from holding the
    // activity after unbind.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewMakeCall.setOnClickListener(null);
    viewMakeCall = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewDept.setOnClickListener(null);
    viewDept = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
