package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.LoginWithLoadingBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;

import unnamed.LoginPermissions;
import unnamed.LoginPresenter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.UserInfo;
import unnamed.UserInfoUtils;

/**
 * 登录界面
 * Account and password go to the login call; on success the session, the user and the server
 * addresses are saved and the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The server setting (host:port). The string resource holds it; a system property of the same
     * name, when set, takes its place.
     */
    public static final String SERVER_ADDRESS = "server_address";

    /**
     * The address keys that UrlUtil and the screens read, each with its path on the server.
     */
    private static final String[][] SERVER_PATHS = {
            {"Base_url_net", "net/"},
            {"Base_url_net_main", "main/"},
            {"Base_url_net2", "net2/"},
            {"BASE_URL_java", "java/"},
            {"Base_image_url_java", "java/"},
            {"Url_question_url", "question/"},
            {"Url_question_url2", "question2/"},
            {"URL_THREE_MEETS_ONE_CLASS", "meet/"},
            {"URL_THREE_MEETS_ONE_CLASS2", "meet2/"},
            {"Base_url_net_plan", "plan/"},
            {"Base_url_net_progress", "progress/"},
            {"BASE_URL_PRODUCE", "produce/"},
            {"URL_JAVA_STAT", "stat/"},
            {"Base_url_kaoqin", "kaoqin/"}
    };

    private EditText etAccount;
    private EditText etPassword;

    @Override
    public BasePresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        TextView tvLogin = findViewById(R.id.tv_login_submit);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone state permission comes first; attemptLogin runs once it is granted.
                LoginPermissions.requestPhoneStatePermission(LoginActivity.this);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 登录
     */
    public void attemptLogin() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        String serverUrl = "http://" + getServerAddress() + "/";
        RetrofitClient.getRetrofit().newBuilder().baseUrl(serverUrl + "net/").build()
                .create(PartyApiService.class)
                .login(account, password, getImei())
                .compose(new SchedulerTransformer<LoginWithLoadingBean>())
                .subscribe(new ProgressSubscriber<LoginWithLoadingBean>(this, new ResultCallback<LoginWithLoadingBean>() {
                    @Override
                    public void onNext(LoginWithLoadingBean bean) {
                        saveLogin(bean, account, password, serverUrl);
                        openMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Without the permission there is no login: the password is cleared for the next attempt.
     */
    public void resetForm() {
        etPassword.setText("");
        etAccount.requestFocus();
    }

    private String getServerAddress() {
        return System.getProperty(SERVER_ADDRESS, getString(R.string.server_address));
    }

    /**
     * The device id that the phone state permission gives; newer systems keep it from apps, and
     * then the Android id stands for the device.
     */
    private String getImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            if (deviceId != null) {
                return deviceId;
            }
        } catch (SecurityException e) {
            // not given to this app
        }
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void saveLogin(LoginWithLoadingBean bean, String account, String password, String serverUrl) {
        SpUtils.putString(this, "token", bean.token);
        SpUtils.putString(this, "sid", bean.sid);
        SpUtils.putString(this, "uid", bean.uid);
        SpUtils.putString(this, "user_id", bean.user_id);
        SpUtils.putString(this, "user_name", bean.name);
        SpUtils.putString(this, "user_head", bean.user_head);
        SpUtils.putString(this, "company", bean.company);
        SpUtils.putString(this, "company_name", bean.companyname);
        SpUtils.putString(this, "dept_id", bean.deptId);
        SpUtils.putString(this, "dept_name", bean.dept);
        SpUtils.putString(this, "user_role", GsonUtils.toJson(bean.user_moudle));
        UserInfo userInfo = new UserInfo();
        userInfo.name = bean.name;
        userInfo.gender = bean.sex;
        userInfo.headImage = bean.user_head;
        SpUtils.putString(this, "userInfo", GsonUtils.toJson(userInfo));
        for (String[] server : SERVER_PATHS) {
            SpUtils.putString(this, server[0], serverUrl + server[1]);
        }
        // MainActivity logs in to the attendance and car server again with these on every start.
        UserInfoUtils.setAccount(account);
        UserInfoUtils.setPassword(password);
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // A main screen already open under this one is replaced, not stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent().getStringExtra("push") != null) {
            intent.putExtra("push", getIntent().getStringExtra("push"));
        }
        startActivity(intent);
        finish();
    }
}
