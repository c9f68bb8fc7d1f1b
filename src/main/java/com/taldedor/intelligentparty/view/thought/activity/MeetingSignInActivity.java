/*
 * Scans a QR code with the camera and returns its text to the caller as the "id" extra with
 * RESULT_OK, then closes. The camera, scan frame and spotting start in onStart, and the camera
 * stops in onStop, so scanning runs only while the screen is visible.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

/**
 * 功能：会议签到扫描二维码
 */
public class MeetingSignInActivity extends BaseActivity2 implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_sign_in;
    }

    @Override
    public void initView() {
        mQRCodeView.setDelegate(this);
        tv_title.setText("扫描二维码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("id", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view before the activity itself is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("tag", "打开相机出错");
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
