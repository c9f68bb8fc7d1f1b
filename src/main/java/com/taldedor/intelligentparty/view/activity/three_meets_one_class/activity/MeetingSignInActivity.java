/*
 * Scans a QR code with the camera and returns its text to the caller. The scanner view reports to
 * this activity as its delegate. Camera permission is requested through MeetingSignInPermissions
 * on every onStart, and the permission result is handed back to that helper. A successful scan
 * sets RESULT_OK with the text under "id" and finishes. onStop stops the camera and onDestroy
 * releases the scanner.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import unnamed.MeetingSignInPermissions;

/**
 * <p>二维码扫描<p/>
 */
public class MeetingSignInActivity extends BaseActivity2 implements
        QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_sign_in;
    }

    @Override
    public void initView() {
        mQRCodeView.setDelegate(this);
        tvTitle.setText("扫描二维码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onStart() {
        // Requested on each start, so returning from the background repeats the permission check.
        super.onStart();
        // 动态申请权限
        MeetingSignInPermissions.requestCameraPermission(this);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // The scanned string is returned unchanged; the caller decides what it means.
        Intent intent = new Intent();
        intent.putExtra("id", result);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera that fails to open is only logged, and the screen stays open.
        Log.e("tag", "打开相机出错");
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
    /**
     * Starts the camera, shows the scan frame, then starts recognition, which needs the running
     * camera.
     */
    public void resetScanner() {
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeetingSignInPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
