/*
 * Binds a wristband to the user's account or removes that binding. A click on the single button
 * either starts a QR scan (bind) or sends an empty code (unbind), depending on the button's
 * current label. The scan result comes back through onActivityResult into bindRing, which posts
 * token, sid, the code and "4" through bindBracelet and passes the reply to handleResponse. The
 * button label is the only binding state kept: handleResponse flips it on success, and click reads
 * it to pick the action. The pending request is held in bindSubscription and cancelled in
 * onDestroyView.
 */
package com.taldedor.intelligentparty.view.fragment;

import androidx.core.app.ActivityCompat;
import rx.Subscriber;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseBean;
import com.taldedor.intelligentparty.util.CommonUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.SharkItOffActivity;
import com.google.zxing.activity.CaptureActivity;

import rx.Subscription;
import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BlankPresenter;
import unnamed.RetrofitClient;

public class HealthSettingFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {


    private String cameraPermission = Manifest.permission.CAMERA;
    /**
     * scanRequestCode is passed to startActivityForResult, but onActivityResult checks only the
     * returned result code against scanResultCode, not the request code.
     */
    private int scanRequestCode = 0x01;
    private int scanResultCode = 0xA1;

    @BindView(R.id.unbind)
    Button unbind;
    byte[] offFlag = {0};

    byte[] onFlag = {1};

    /**
     * Holds only the most recent request; each bindRing call overwrites it, so onDestroyView
     * cancels only the latest one.
     */
    private Subscription bindSubscription;

    @Override
    public void onDestroyView() {
        if (bindSubscription != null) {
            // Unsubscribing here stops handleResponse from being called for a reply that arrives
            // after the view is destroyed.
            bindSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_setting;
    }

    @Override
    public BasePresenter loadPresenter() {
        return createPresenter();
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {

        // The view always starts with the bind label. Nothing here asks the server for the current
        // state, so the label changes only after a bind succeeds while this view exists.
        unbind.setText("绑定手环");


    }

    protected BlankPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        int step_target = (int) SpUtils.get("step_target", 0);
    }

    public void onBindCode(String code) {

    }

    @OnClick({R.id.unbind})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.unbind:
                // The label text decides the action. The unbind label sends an empty code to
                // bindBracelet to remove the binding; any other label starts the scanner.
                if (unbind.getText().toString().equals("解除手环绑定")) {
                    bindRing("");
                } else {
                    // Whether the camera is usable is judged by CommonUtil.isCameraCanUse rather
                    // than by a runtime permission request; when it returns false, only a toast is
                    // shown.
                    if (CommonUtil.isCameraCanUse()) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, scanRequestCode);
                    } else {
                        Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag", "frage---scanResult..");
        // Only a result code equal to scanResultCode triggers a bind, so cancelled or other
        // results are ignored. The scanned text is read from the "qr_scan_result" extra.
        if (resultCode == scanResultCode) {
            Bundle bundle = data.getExtras();
            String myCode = bundle.getString("qr_scan_result");
            bindRing(myCode);
        }
    }


    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // For request code 1, a granted permission opens SharkItOffActivity; otherwise a toast
        // explains how to grant it.
        if (requestCode == 1) {
            // Only the first grant result is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), SharkItOffActivity.class);
                startActivity(intent);
            } else {
                toast("请在应用管理中打开“相机”访问权限！");
            }
        }
    }

    private void bindRing(String myCode) {
        String token = SpUtils.getString(getActivity(), "token", "");
        String sid = SpUtils.getString(getActivity(), "sid", "");
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // handleResponse can update the button and show toasts directly. onError only logs, so a
        // failed request leaves the label unchanged and shows the user nothing.
        bindSubscription = RetrofitClient.getHttpService()
                .bindBracelet(token, sid, myCode, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.e("tag", "onCompleted..");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", "手环连接失败 onError.." + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResponse(baseBean);
                    }
                });
    }

    private void handleResponse(BaseBean ringBean) {
        Log.e("tag", "手环连接成功..onNext.." + ringBean.getCode() + ringBean.getMsg());
        // Code 0 means success, and the label flips to the opposite state, which also flips what
        // the next click does. Any other code keeps the label and shows the failure text followed
        // by the server message.
        if (ringBean.getCode() == 0) {
            if (unbind.getText().toString().equals("解除手环绑定")) {
                Toast.makeText(getActivity(), "解除绑定成功", Toast.LENGTH_SHORT).show();
                unbind.setText("绑定手环");
            } else {
                Toast.makeText(getActivity(), "手环绑定成功", Toast.LENGTH_SHORT).show();
                unbind.setText("解除手环绑定");
            }
        } else {
            Toast.makeText(getActivity(), "手环绑定失败" + ringBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


}
