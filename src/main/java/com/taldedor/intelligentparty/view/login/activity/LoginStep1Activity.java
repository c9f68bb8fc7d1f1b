/*
 * Signs a user in through an identity service and then the app's own server, as a chain of four
 * requests where each success starts the next. login checks the visible form and calls
 * idpAuthenticate. The returned token goes to validateToken, a valid token goes to fetchUserInfo,
 * and the returned uid goes to loginByToken, where code -3 opens LoginStep2Activity.
 * sendVerificationCode asks for an SMS code, and toggleLoginType switches between the phone-code
 * and account-password forms. Every request runs on the io scheduler, delivers its result on the
 * main thread, and reports problems as toasts or logs.
 */
package com.taldedor.intelligentparty.view.login.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.login.bean.LoginVerificationResultBean;
import com.taldedor.intelligentparty.view.login.bean.SendSmsResultBean;
import com.taldedor.intelligentparty.view.login.bean.TokenValidResultBean;
import com.taldedor.intelligentparty.view.login.bean.UserVerificationInfoBean;
import com.taldedor.intelligentparty.view.login.bean.VerificationLoginByTokenResultBean;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import com.jaeger.library.StatusBarUtil;

public class LoginStep1Activity extends BaseActivity2 {

    /**
     * Sent as the first argument of the authenticate, token-check, attribute and SMS calls.
     * loginByToken does not send it.
     */
    private String serviceName = "YOUR_APP_ID";

    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set once in initView. login, validateToken and fetchUserInfo use this field, while
     * loginByToken and sendVerificationCode read UrlUtil again.
     */
    private String baseUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_login_step1;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        baseUrl = UrlUtil.getBaseUrlNet();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves four views. Each id listed here needs a matching case below, or its click
     * does nothing.
     */
    @OnClick({R.id.tv_login, R.id.iv_delete_verification_code, R.id.tv_toggle_login_type,R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.iv_delete_verification_code:
                // Clears only the code field; the phone number stays.
                etVerificationCode.setText("");
                break;
            case R.id.tv_toggle_login_type:
                toggleLoginType();
                break;
            case R.id.tv_get_verification_code:
                sendVerificationCode();
                break;
        }
    }


    /**
     * 登录
     */
    private void login() {
        // The toggle shows the name of the other mode, so its text decides which fields are read.
        // "账号登录" means the phone and code form is visible, and "手机验证码登录" means the user name and
        // password form is.
        String tag = tvToggleLoginType.getText().toString();
        // Values the chosen mode does not use stay null and are still passed to idpAuthenticate.
        // If the toggle text matches neither title, all four stay null.
        String account = null;
        String authnMethod = null;
        String password = null;
        String verificationCode = null;
        if (loginTypes[0].equals(tag)) {//账号登录，切换手机验证码登录
            account = etPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }

            verificationCode = etVerificationCode.getText().toString().trim();
            if (TextUtils.isEmpty(verificationCode)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            // authnMethod tells the identity service which credential pair to check: phone plus
            // SMS code here, user name plus password below.
            authnMethod = "UsernameSM";
        } else if (loginTypes[1].equals(tag)) {//手机验证码登录，切换账号登录
            account = etUserName.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }

            password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }

            authnMethod = "UsernamePassword";
        }

        // A null or empty address stops the login with a toast before any request is made.
        String ipAddress = getIpAddress();
        if (TextUtils.isEmpty(ipAddress)) {
            Toast.makeText(this, "未获取到ip", Toast.LENGTH_SHORT).show();
            return;
        }

        String finalAccount = account;
        String finalPassword = password;
        String finalAuthnMethod = authnMethod;
        String finalVerificationCode = verificationCode;
        // A raw Subscriber is used, so onNext casts the body itself. The cast expects
        // idpAuthenticate to emit a LoginVerificationResultBean.
        Subscriber baseObserver = new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleLoginResult((LoginVerificationResultBean) o);
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse errors show only the exception message as a toast, and the
                // chain stops here.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleLoginResult(LoginVerificationResultBean loginVerificationResultBean) {
                // A response with data counts as success and moves on to validateToken. Otherwise
                // the message content picks the toast, and unknown content is reported as a wrong
                // SMS code or password. If both data and message are null, nothing is shown.
                LoginVerificationResultBean.ResultData data = loginVerificationResultBean.getData();
                LoginVerificationResultBean.ResultMessage message = loginVerificationResultBean.getMessage();
                if (data != null) {
                    String tokenId = data.getTokenId();
                    // Starts the second step; the toast below appears while that request is still
                    // in flight.
                    validateToken(tokenId);
                    Toast.makeText(MyApplication.getmContext(), tokenId, Toast.LENGTH_SHORT).show();
                } else if (message != null) {
                    //Parameters_missing 表示缺失必填参数
                    //invalid_auth_method 表示authnMethod不正确
                    //invalid_appId 表示appId验证不通过
                    String content = message.getContent();
                    if ("Parameters_missing".equals(content)) {
                        Toast.makeText(MyApplication.getmContext(), "缺失必填参数", Toast.LENGTH_SHORT).show();
                    } else if ("invalid_auth_method".equals(content)) {
                        Toast.makeText(MyApplication.getmContext(), "authnMethod不正确", Toast.LENGTH_SHORT).show();
                    } else if ("invalid_appId".equals(content)) {
                        Toast.makeText(MyApplication.getmContext(), "appId验证不通过", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyApplication.getmContext(), "短信校验码不正确或用户密码认证不通过", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // newBuilder derives a separate Retrofit with this base URL, leaving the shared client
        // unchanged. subscribeOn(io) keeps the request off the main thread, and
        // observeOn(mainThread) lets the callbacks show toasts.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build().create(PartyApiService.class)
                .idpAuthenticate(serviceName, finalAccount, finalPassword, finalAuthnMethod, ipAddress, finalVerificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 校验token是否有效
     *
     * @param token 唯一的tokenId
     */
    private void validateToken(String token) {
        // The address is looked up again for this request instead of being passed down from login.
        String ipAddress = getIpAddress();
        Log.e("LoginStep1Activity", "ipAddress: " + ipAddress);
        Subscriber baseObserver = new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleTokenValidResult((TokenValidResultBean) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleTokenValidResult(TokenValidResultBean tokenValidResultBean) {
                // Null data ends the chain without any message. Valid data moves on to
                // fetchUserInfo with the same token. Invalid data maps its message to a toast, and
                // any unlisted message is shown as an invalid token.
                if (tokenValidResultBean.getData() != null) {
                    if (tokenValidResultBean.getData().isValid()) {
                        Log.e("LoginStep1Activity", "token有效");
                        //有效，获取用户信息
                        fetchUserInfo(token);
                    } else {
                        String message = tokenValidResultBean.getData().getMessage();
                        // wrong_tokenId_format //表示tokenId格式不正确
                        // Parameters_missing //表示缺失必填参数
                        // invalid_appId //表示appId验证不通过
                        if ("Parameters_missing".equals(message)) {
                            Toast.makeText(MyApplication.getmContext(), "缺失必填参数", Toast.LENGTH_SHORT).show();
                        } else if ("invalid_appId".equals(message)) {
                            Toast.makeText(MyApplication.getmContext(), "appId验证不通过时", Toast.LENGTH_SHORT).show();
                        } else if ("wrong_tokenId_format".equals(message)) {
                            Toast.makeText(MyApplication.getmContext(), "tokenId格式不正确", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "tokenId无效", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        };
        // Same request pattern as login; the token is the one returned by idpAuthenticate.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build().create(PartyApiService.class)
                .isIdpTokenValid(serviceName, token, ipAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取用户信息
     *
     * @param token 唯一的tokenId
     */
    private void fetchUserInfo(String token) {
        String ipAddress = getIpAddress();
        Log.e("LoginStep1Activity", "ipAddress: " + ipAddress);
        Subscriber baseObserver = new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleUserInfoResult((UserVerificationInfoBean) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleUserInfoResult(UserVerificationInfoBean userVerificationInfoBean) {
                // Success requires both data and a tokenId. The uid from the attributes is
                // forwarded as loginByToken's mobile argument. Null attributes, or message content
                // outside the four listed, end the chain with no toast or log.
                if (userVerificationInfoBean.getData() != null && userVerificationInfoBean.getData().getTokenId() != null) {
                    Log.e("getGuFenGongSiUserInfo", "获取信息成功");
                    UserVerificationInfoBean.InfoAttribute attributes = userVerificationInfoBean.getData().getAttributes();
                    if (attributes != null) {
                        loginByToken(token, attributes.getUid());

                    }
                } else if (userVerificationInfoBean.getMessage() != null) {
                    //Parameters_missing //表示缺失必填参数
                    // invalid_appId //表示appId验证不通过
                    // wrong_tokenId_format //表示tokenId格式不正确
                    // invalid_token //tokenId无效
                    if ("Parameters_missing".equals(userVerificationInfoBean.getMessage().getContent())) {
                        Log.e("getGuFenGongSiUserInfo", "缺失必填参数");
                    } else if ("invalid_appId".equals(userVerificationInfoBean.getMessage().getContent())) {
                        Log.e("getGuFenGongSiUserInfo", "appId验证不通过");
                    } else if ("wrong_tokenId_format".equals(userVerificationInfoBean.getMessage().getContent())) {
                        Log.e("getGuFenGongSiUserInfo", "tokenId格式不正确");
                    } else if ("invalid_token".equals(userVerificationInfoBean.getMessage().getContent())) {
                        Log.e("getGuFenGongSiUserInfo", "tokenId无效");
                    }
                }
            }
        };
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build().create(PartyApiService.class)
                .getIdpUserAttributes(serviceName, token, ipAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 通过认证系统获取的tokenId登录
     *
     * @param token  通过认证系统获取的tokenId
     * @param mobile 认证系统返回的用户uid
     */
    private void loginByToken(String token, String mobile) {
        // Only code -3 changes the screen, by opening LoginStep2Activity. Codes 0, 1, -2 and -4
        // are only logged, and any other code is ignored.
        Subscriber baseObserver = new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleLoginByTokenResult((VerificationLoginByTokenResultBean) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleLoginByTokenResult(VerificationLoginByTokenResultBean verificationLoginByTokenResultBean) {
                int code = verificationLoginByTokenResultBean.getCode();
                if (code == 0) {
                    Log.e("LoginByToken", "登录成功");
                } else if (code == 1) {
                    Log.e("LoginByToken", "弹框展示loginmodel，让用户确认登录");
                } else if (code == -2) {
                    Log.e("LoginByToken", "党建系统不存在您的手机号，请联系管理员注册新用户");
                } else if (code == -3) {
                    Log.e("LoginByToken", "示例认证系统没有获取您的手机号，请手动添加");

                    //跳转到登录第二步页面
                    startActivity(new Intent(LoginStep1Activity.this, LoginStep2Activity.class));

                } else if (code == -4) {
                    Log.e("LoginByToken", "党建系统其他用户已经绑定了您的手机号，如果有问题，请联系管理员修改");
                }
            }

        };
        // Reads the base URL from UrlUtil rather than the baseUrl field. The third argument to
        // verifyLoginByToken is always the fixed string "1".
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build().create(PartyApiService.class)
                .verifyLoginByToken(token, mobile, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;

    private void sendVerificationCode() {
        // Needs only the phone number, and reads it even while the account form is the one
        // showing.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        String ipAddress = getIpAddress();
        // Stops without a toast when no address is found. getIpAddress returns null, not an empty
        // string, in that case.
        if (ipAddress == null) {
            return;
        }

        Subscriber baseObserver = new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleSendSmsResult((SendSmsResultBean) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleSendSmsResult(SendSmsResultBean sendSmsResultBean) {
                // Codes 0 and 301 to 304 each get their own toast; any other code shows nothing.
                int code = sendSmsResultBean.getCode();

                if (code == 0) {
                    Toast.makeText(MyApplication.getmContext(), "发送成功", Toast.LENGTH_SHORT).show();
                } else if (code == 301) {
                    Toast.makeText(MyApplication.getmContext(), "调用短信服务失败", Toast.LENGTH_SHORT).show();
                } else if (code == 302) {
                    Toast.makeText(MyApplication.getmContext(), "用户没有设置手机号", Toast.LENGTH_SHORT).show();
                } else if (code == 303) {
                    Toast.makeText(MyApplication.getmContext(), "发送短信间隔过短", Toast.LENGTH_SHORT).show();
                } else if (code == 304) {
                    Toast.makeText(MyApplication.getmContext(), "用户不存在", Toast.LENGTH_SHORT).show();
                }
            }
        };

        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build().create(PartyApiService.class)
                .sendSmsCheckCode(serviceName, phoneNumber, ipAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    @BindView(R.id.tv_toggle_login_type)
    TextView tvToggleLoginType;
    /**
     * These are both the toggle labels and the mode keys. toggleLoginType and login compare the
     * toggle's current text against them, so that text must equal one of them exactly or neither
     * method acts.
     */
    private String[] loginTypes = new String[]{"账号登录", "手机验证码登录"};

    @BindView(R.id.ll_verification_code_login)
    LinearLayout llVerificationCodeLogin;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;


    private void toggleLoginType() {
        // Switches the text to the other title and shows the matching form. For example, "手机验证码登录"
        // becomes "账号登录" and the phone and code form appears. Text matching neither title changes
        // nothing.
        String tag = tvToggleLoginType.getText().toString();
        if (loginTypes[1].equals(tag)) {//手机验证码登录，切换账号登录
            tvToggleLoginType.setText(loginTypes[0]);
            llVerificationCodeLogin.setVisibility(View.VISIBLE);
            llAccountLogin.setVisibility(View.GONE);
        } else if (loginTypes[0].equals(tag)) {//账号登录，切换手机验证码登录
            tvToggleLoginType.setText(loginTypes[1]);
            llAccountLogin.setVisibility(View.VISIBLE);
            llVerificationCodeLogin.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.iv_delete_verification_code)
    ImageView ivDeleteVerificationCode;

    /**
     * 获取当前ip地址
     */
    public String getIpAddress() {


        // Yields an address only while the active network is connected over mobile data or Wi-Fi.
        // Any other network type, or no network at all, gives null, and so does a SocketException.
        ConnectivityManager con = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = con.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE || activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            try {
                // Interfaces and addresses are walked in the order the system lists them. Loopback
                // and IPv6 addresses are skipped, so the result is the first IPv4 address found.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            if (inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }

                        }

                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }

        // Also reached when interfaces exist but none of them has a non-loopback IPv4 address.
        return null;
    }
}
