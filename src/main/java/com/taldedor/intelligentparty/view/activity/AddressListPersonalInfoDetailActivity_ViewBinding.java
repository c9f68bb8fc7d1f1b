/*
 * Connects AddressListPersonalInfoDetailActivity to its inflated layout and later undoes that. The
 * constructor finds sixteen views by id in source and stores them in the activity's fields. It
 * then puts click listeners on six more views that forward to callPhone, callTel, sendSms,
 * jumpDept and close; both ll_phone and tv_make_call lead to callPhone. Those six views are kept
 * in fields only so unbind can remove their listeners. unbind nulls the activity's fields and
 * detaches the listeners, and it may run only once per binding.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListPersonalInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AddressListPersonalInfoDetailActivity target;

  private View llPhoneView;

  private View tvMakeCallView;

  private View llTelView;

  private View tvSendSmsView;

  private View llDeptView;

  private View ivBackView;

  /**
   * source is the root that is searched, and every id must exist in it. findRequiredViewAsType and
   * findRequiredView throw an exception naming the field or method when an id is absent; the typed
   * lookup also throws when the view has a different class.
   */
  public AddressListPersonalInfoDetailActivity_ViewBinding(
      final AddressListPersonalInfoDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied to its own field before the
    // next lookup replaces it.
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
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_job_day = Utils.findRequiredViewAsType(source, R.id.tv_job_day, "field 'tv_job_day'", TextView.class);
    target.tv_zhengzhimianmao = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhimianmao, "field 'tv_zhengzhimianmao'", TextView.class);
    target.tv_rudangriqi = Utils.findRequiredViewAsType(source, R.id.tv_rudangriqi, "field 'tv_rudangriqi'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts only
    // one call.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'callPhone'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // A second view wired to the same handler, so tapping either the row or the call button dials
    // the number.
    view = Utils.findRequiredView(source,R.id.tv_make_call,"method 'callPhone'");
    tvMakeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p1) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'callTel'");
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'sendSms'");
    tvSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'jumpDept'");
    llDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpDept();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListPersonalInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails at the check above rather
    // than touching the views again.
    this.target = null;

    // Nulling the fields leaves the activity no reference to views of the finished layout.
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
    target.tv_birthday = null;
    target.tv_job_day = null;
    target.tv_zhengzhimianmao = null;
    target.tv_rudangriqi = null;
    target.tv_id = null;
    target.srlRefreshLayout = null;

    // Each listener holds the final target reference, so it is detached here; otherwise the view
    // would still reach the activity.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvMakeCallView.setOnClickListener(null);
    tvMakeCallView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    llDeptView.setOnClickListener(null);
    llDeptView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
