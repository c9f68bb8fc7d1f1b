/*
 * Second login step: the user types a mobile number, and each 11-digit entry that passes the
 * format check is sent to the server. If the server answers with a matching account, the person's
 * name and department are shown and the confirm button is enabled to bind that number. The text
 * watcher drives verifyPhone, whose code-1 response fills uid, and bindPhone then sends the number
 * together with that uid. uid is the state that links the two requests, and the button stays
 * unclickable until a verification has filled it.
 */
package com.taldedor.intelligentparty.view.login.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.PhoneUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.login.bean.VerificationLoginByTokenResultBean;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class LoginStep2Activity extends BaseActivity2 {

    @BindView(R.id.tv_confirm_bind)
    TextView tvConfirmBind;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.ll_dept)
    LinearLayout llDept;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Account id from the last code-1 verification response; cleared when a new valid number is
     * checked, and bindPhone requires it non-empty.
     */
    private String uid;
    /**
     * Holds only the most recent verification request, so onDestroy can cancel it and its
     * callbacks do not touch the views after the screen is gone.
     */
    private Subscription verifySubscription;

    @Override
    protected void onDestroy() {
        if (verifySubscription != null) {
            verifySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_step2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        // All work happens in onTextChanged, so the screen state is recomputed after every
        // keystroke.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty field: the button is made unclickable and the name and department rows
                // give way to the no-information text.
                if (TextUtils.isEmpty(s)){
                    // The 0x70 alpha prefix (112 of 255, about 44% opacity) gives a translucent
                    // form of the color used for the enabled button.
                    tvConfirmBind.setBackgroundColor(Color.parseColor("#70D81E07"));
                    tvConfirmBind.setClickable(false);
                    llDept.setVisibility(View.INVISIBLE);
                    llName.setVisibility(View.INVISIBLE);
                    tvNoInfo.setVisibility(View.VISIBLE);
                }else {
                    String phone = s.toString();
                    // Only a length of exactly 11 triggers the format check; 10 digits fall to the
                    // last branch and just reset the screen, while the 11th keystroke reaches
                    // isPhoneNumber.
                    if (phone.length()==11){
                        if (PhoneUtils.isPhoneNumber(phone)){
                            // uid is cleared and the button disabled before the request, so a bind
                            // cannot use the account found for an earlier number while the new one
                            // is pending.
                            uid = null;
                            tvConfirmBind.setBackgroundColor(Color.parseColor("#70D81E07"));
                            tvConfirmBind.setClickable(false);
                            verifyPhone(phone);
                        }else {
                            // An 11-character entry that fails the format check gets the opaque
                            // color but stays unclickable, and a short toast asks for a correct
                            // number.
                            tvConfirmBind.setBackgroundColor(Color.parseColor("#D81E07"));
                            tvConfirmBind.setClickable(false);
                            llDept.setVisibility(View.INVISIBLE);
                            llName.setVisibility(View.INVISIBLE);
                            tvNoInfo.setVisibility(View.VISIBLE);
                            Toast.makeText(LoginStep2Activity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        tvConfirmBind.setBackgroundColor(Color.parseColor("#70D81E07"));
                        tvConfirmBind.setClickable(false);
                        llDept.setVisibility(View.INVISIBLE);
                        llName.setVisibility(View.INVISIBLE);
                        tvNoInfo.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 验证手机号是否存在
     */
    private void verifyPhone(String phone) {
        // The progress dialog is closed in both onCompleted and onError, so it does not stay up
        // after a failed request.
        final XProgressDialog xProgressDialog = new XProgressDialog(this, "加载中...", 2);
        xProgressDialog.show();
        // A Retrofit instance with the network base URL from UrlUtil is derived from the shared
        // client on each call; the one-argument loginByMobile only asks about the number.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        Observable<VerificationLoginByTokenResultBean> mobile = partyApiService.loginByMobile(phone);
        // The request runs on the io scheduler and results come back on the main thread, which the
        // view updates in the handler need.
        verifySubscription = mobile.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLoginByToken((VerificationLoginByTokenResultBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        xProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; the screen keeps the disabled state set
                        // before the request.
                        xProgressDialog.dismiss();
                    }

                    // Only code 1 changes the screen; codes 0, -2 and -4 are only logged, and -3
                    // opens another LoginStep2Activity.
                    public void handleLoginByToken(VerificationLoginByTokenResultBean resultBean) {
                        int code = resultBean.getCode();
                        if (code == 0) {//登录成功
                            Log.e("LoginByToken", "登录成功");
                        } else if (code == 1) {//弹框展示loginmodel，让用户确认登录
                            Log.e("LoginByToken", "弹框展示loginmodel，让用户确认登录");
                            VerificationLoginByTokenResultBean.LoginModel loginmodel = resultBean.getData().getLoginmodel();
                            // The button is enabled only when the model has both a name and a
                            // department; otherwise it stays disabled and uid stays null from the
                            // reset before the request.
                            if (loginmodel!=null&&loginmodel.geteName()!=null&&loginmodel.getDeptName()!=null){
                                tvConfirmBind.setBackgroundColor(Color.parseColor("#D81E07"));
                                tvConfirmBind.setClickable(true);
                                llName.setVisibility(View.VISIBLE);
                                llDept.setVisibility(View.VISIBLE);
                                tvName.setText(loginmodel.geteName());
                                tvDept.setText(loginmodel.getDeptName());
                                tvNoInfo.setVisibility(View.INVISIBLE);
                                // This is the uid that bindPhone sends with the number.
                                uid = loginmodel.getUid();
                            }
                        } else if (code == -2) {//党建系统不存在您的手机号，请联系管理员注册新用户
                            Log.e("LoginByToken", "党建系统不存在您的手机号，请联系管理员注册新用户");
                        } else if (code == -3) {//统一认证系统没有获取您的手机号，请手动添加
                            Log.e("LoginByToken", "统一认证系统没有获取您的手机号，请手动添加");
                            startActivity(new Intent(LoginStep2Activity.this,LoginStep2Activity.class));
                        } else if (code == -4) {//党建系统其他用户已经绑定了您的手机号，如果有问题，请联系管理员修改
                            Log.e("LoginByToken", "党建系统其他用户已经绑定了您的手机号，如果有问题，请联系管理员修改");
                        }
                    }

                });

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm_bind:
                bindPhone();
                break;
        }
    }

    /**
     * 绑定手机号码
     */
    private void bindPhone() {
        // Reads the field again, trimmed, rather than the number that was verified; an empty field
        // or an empty uid means no request is sent.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            return;
        }
        if (TextUtils.isEmpty(uid)){
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        // The three-argument call sends the number, the uid from verification and the literal "1".
        Observable<VerificationLoginByTokenResultBean> mobile = partyApiService.loginByMobile(phone,uid,"1");
        // Same threading as verifyPhone but without a progress dialog; an error is shown as a
        // toast with the exception message.
        mobile.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleBindResult((VerificationLoginByTokenResultBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // Uses the same code mapping as the verification handler, but every branch
                    // only logs except -3, which starts another LoginStep2Activity.
                    public void handleBindResult(VerificationLoginByTokenResultBean resultBean) {
                        int code = resultBean.getCode();
                        if (code == 0) {//登录成功
                            Log.e("LoginByToken", "登录成功");
                        } else if (code == 1) {//弹框展示loginmodel，让用户确认登录
                            Log.e("LoginByToken", "弹框展示loginmodel，让用户确认登录");
                        } else if (code == -2) {//党建系统不存在您的手机号，请联系管理员注册新用户
                            Log.e("LoginByToken", "党建系统不存在您的手机号，请联系管理员注册新用户");
                        } else if (code == -3) {//统一认证系统没有获取您的手机号，请手动添加
                            Log.e("LoginByToken", "统一认证系统没有获取您的手机号，请手动添加");
                            startActivity(new Intent(LoginStep2Activity.this,LoginStep2Activity.class));
                        } else if (code == -4) {//党建系统其他用户已经绑定了您的手机号，如果有问题，请联系管理员修改
                            Log.e("LoginByToken", "党建系统其他用户已经绑定了您的手机号，如果有问题，请联系管理员修改");
                        }
                    }

                });

    }

}
