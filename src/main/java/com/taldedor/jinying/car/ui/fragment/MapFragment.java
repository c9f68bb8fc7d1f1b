/*
 * Shows a Baidu map with location permission handling and periodic location updates. initData
 * requests coarse location permission on M and later, takes the map from the bound view and starts
 * the location client. It then schedules a timer task that sends a message with what 1 every three
 * seconds to the handler field, if one is set. The location listener overwrites the latitude and
 * longitude fields on each fix and logs them. onDestroy cancels the timer and stops the location
 * client.
 */
package com.taldedor.jinying.car.ui.fragment;

import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.BaseComponent;
import androidx.core.content.PermissionChecker;

public class MapFragment extends BaseComponent {
    @BindView(R.id.mv_mapView)
    MapView mapView;

    private BaiduMap baiduMap;
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    // 当前经度
    private double longitude;
    // 当前纬度
    private double latitude;

    /**
     * Read on the timer's background thread. While it is null the task skips sending, so the timer
     * runs without any effect.
     */
    Handler handler;
    /**
     * Created with the fragment and cancelled in onDestroy. Cancelling also ends refreshTask's
     * repeated runs.
     */
    private Timer timer = new Timer();
    private TimerTask refreshTask;
    private LocationClient locationClient;

    @Override
    public void initData() {
        // From M on the permission is checked. Request code 100 must match
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getActivity(), permissions[0]) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
            }
        }
        baiduMap = mapView.getMap();
        startLocation();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // Copying the field into a local means the null check and sendMessage use the same
                // reference, even if the field changes between them.
                Handler target = handler;
                if (target != null) {
                    target.sendMessage(message);
                }
            }
        };
        // First run is immediate (delay 0), then every 3000 ms on the timer's own thread.
        timer.schedule(refreshTask, 0, 1000 * 3);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and the client stopped only after the superclass teardown, so no
        // further ticks or location fixes follow destruction.
        timer.cancel();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    // 开启定位
    private void startLocation() {
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedAddress(true);
        // 5000 ms between fixes, so onReceiveLocation is called about every five seconds while the
        // client runs.
        locationClientOption.setScanSpan(5000);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    /**
     * 权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100, the one used in initData, is handled. An empty result array is
        // ignored. A denial without a rationale shows a toast pointing to settings, and a denial
        // with one asks again.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(getActivity(), "请到设置界面手动开启定位权限", Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                    }
                }
            }
        }
    }

    /**
     * Each fix overwrites latitude and longitude. The country, province, city and district values
     * are read but only the address and street appear in the log.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String addr = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            // 纬度latitude
            latitude = location.getLatitude();
            // 经度longitude
            longitude = location.getLongitude();
            Log.e("info", "latitude:" + latitude + "     longitude:" + longitude + "     addr:" + addr + "     street:" + street);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_map2;
    }

    @Override
    public void loadData() {

    }
}
