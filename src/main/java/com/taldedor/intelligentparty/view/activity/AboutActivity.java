package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.AppUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AboutPermissions;
import unnamed.AppUpdater;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {

    /**
     * Bound views are assigned by AboutActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about_version)
    TextView tvVersion;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_login_server_address)
    TextView tvLoginServerAddress;
    @BindView(R.id.btn_check_new_version)
    Button btn_check_new_version;
    private Context context;
    /**
     * A new updater replaces this on every check-for-update tap; it stays null until the first
     * tap.
     */
    private AppUpdater updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("关于智慧党建");
        String Version = getVersion();//获取版本号
        tvVersion.setText(Version);
        // Only the four-digit year of the device clock is used, so the notice follows whatever
        // year the device reports.
        SimpleDateFormat myfmt = new SimpleDateFormat("yyyy");
        String year = myfmt.format(new Date());
        tvCopyright.setText("Copyright©" + year);
        //获取请求地址
        String requestAddress = UrlUtil.getBaseUrlNet();

        tvLoginServerAddress.setText("登录地址:" + requestAddress);

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View v) {
        finish();
    }

    /**
     * 点击检查更新
     */
    @OnClick(R.id.btn_check_new_version)
    public void checkNewVersion(View v) {
        showUpdateDialog();
    }

    /*重写权限回调方法*/
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // The superclass call keeps the base activity's handling, and the result codes are then
        // forwarded with this activity as context.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AboutPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 获取当前版本号
     */
    public String getVersion() {
        // Any failure, including a missing package entry, becomes the unreadable-version label
        // instead of propagating.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return "版本号：V" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return "版本号：无法获取";
        }
    }

    public void installUpdate() {
        // updateDialog must already exist, so this only works after a check-for-update tap has run
        // showUpdateDialog.
        AppUtils.installApk(this, updateDialog.getApkPath());
    }

    /**
     * 显示更新弹框
     */

    private void showUpdateDialog() {
        updateDialog = new AppUpdater();
        updateDialog.start(this, "当前为最新版本");

        // Readiness only triggers the storage permission request; what follows depends on how
        // AboutPermissions handles the result delivered to onRequestPermissionsResult.
        updateDialog.setListener(new AppUpdater.UpdateListener() {
            @Override
            public void onUpdateReady() {
                AboutPermissions.requestStoragePermission(AboutActivity.this);
            }
        });
    }

}
