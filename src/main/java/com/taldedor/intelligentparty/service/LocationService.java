package com.taldedor.intelligentparty.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.taldedor.intelligentparty.bean.MyLocationBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位服务
 * Started by the main screen and the attendance screens. Each fix is saved as "my_location" (the
 * maps read it) and as "latitude"/"longitude" (UserInfoUtils), and posted as a LatLng event (the
 * attendance screens wait for it). The main screen
 * stops it with the broadcast "com.taldedor.location_destroy".
 */
public class LocationService extends Service {

    public static final String ACTION_DESTROY = "com.taldedor.location_destroy";

    /**
     * Set while the service runs, so that callers can ask for a new fix or start it again.
     */
    public static LocationService instance;
    public static LocationClient locationClient;

    private final BroadcastReceiver destroyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setScanSpan(600 * 1000);// 设置发起定位请求的间隔时间为600000ms
        option.setIsNeedAddress(true);// 返回地址
        option.setOpenGps(true);// 打开GPS
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();
        IntentFilter filter = new IntentFilter(ACTION_DESTROY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(destroyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(destroyReceiver, filter);
        }
    }

    /**
     * 请求一次定位
     */
    public void requestLocation() {
        locationClient.requestLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(destroyReceiver);
        locationClient.stop();// 退出时销毁定位
        locationClient = null;
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            SpUtils.putString(LocationService.this, "my_location", GsonUtils.toJson(new MyLocationBean(0, bdLocation)));
            SpUtils.putString(LocationService.this, "latitude", String.valueOf(bdLocation.getLatitude()));
            SpUtils.putString(LocationService.this, "longitude", String.valueOf(bdLocation.getLongitude()));
            EventBus.getDefault().post(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
    }
}
