/*
 * Lets the signed-in user change their password. The back icon closes the screen. The confirm row
 * reads the three fields and checks them locally, and only then sends the old and new password,
 * with the stored token and sid, to the modifyPassword endpoint. On success it shows a re-login
 * notice, returns RESULT_OK and finishes; on failure it toasts the error message and stays open.
 * initView sets the title and gives the screen a white, light-mode status bar.
 */
package com.taldedor.intelligentparty.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 修改密码界面
 */
public class ModifyPasswordActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;

    @Override
    public int getLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(ModifyPasswordActivity.this,getResources().getColor(R.color.white),0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_confirm})
    public void onClickView(View view){
        // Both bound clicks arrive here and the view id picks the action; any other id falls
        // through and does nothing.
        switch (view.getId()){
            case R.id.ll_confirm:
                submitPasswordChange();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 提交密码修改
     */
    private void submitPasswordChange(){
        // Inputs are trimmed before every check and before sending, so "  123456 " is treated as
        // the six-character "123456".
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd1 = etNewPwd1.getText().toString().trim();
        String newPwd2 = etNewPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPwd1)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPwd2)) {
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks run in order and the first failure wins with its own toast and return. Only the
        // six-character minimum is enforced here. For example, new passwords "12345" and "123456"
        // stop at this length check, so the mismatch message is never reached.
        if (newPwd1.length() < 6 || newPwd2.length() < 6) {
            Toast.makeText(this, "密码位数为6-23", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPwd1.equals(newPwd2)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // A builder copied from the shared Retrofit instance is pointed at the getBaseUrlNet2
        // host, so this request goes there without changing the shared client. newPwd1 is sent
        // alone because the checks above guarantee it equals newPwd2.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2())
                .build().create(PartyApiService.class)
                .modifyPassword(Constants.getToken(), Constants.getSid(), oldPwd, newPwd1)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        // The application context is used because finish() below ends this
                        // activity right after the toast is shown.
                        Toast.makeText(MyApplication.getmContext(), "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
