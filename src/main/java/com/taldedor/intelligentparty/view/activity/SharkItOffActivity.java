/*
 * Full-screen camera screen that takes a picture when a Bluetooth data event arrives. initData
 * registers a callback on BluetoothHelper's adapter. Each single-packet event of type 21 calls
 * takePicture on the bound camera view, then posts a toast to the UI thread; list events and all
 * other types are ignored.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.ui.view.CameraSurfaceView;

import java.util.List;

import unnamed.BluetoothHelper;
import unnamed.DataCallback;

public class SharkItOffActivity extends BaseActivity{

    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView mCameraSurfaceView;

    @Override
    public int getLayoutId() {
        // Android requires requestWindowFeature before the content view is added, so it must run
        // before the layout returned here is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_shark_it_off;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        setSharkItOffListener();

    }

    public void setSharkItOffListener() {
        BluetoothHelper.getAdapter().setDataCallback(new DataCallback() {
            @Override
            public void onDataList(String tag, int type, List<byte[]> list) {
            }
            @Override
            public void onData(String tag, int type, byte[] bytes) {
                // type 21 is the shake event
                if(type==21) {
                    mCameraSurfaceView.takePicture();
                    // Showing a toast needs the UI thread, so it is posted instead of shown
                    // directly from the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("摇一摇拍照成功");
                        }
                    });
                }
            }
        });
    }

}
