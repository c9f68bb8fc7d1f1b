/*
 * Runs Baidu location tracking in the background and republishes each fix as a LocationBean on the
 * RxBus singleton. onCreate creates the client, applies the options, registers the listener and
 * only then starts it, so the options apply from the first request. Fixes are high-accuracy bd09ll
 * coordinates with address, description and POI data, requested every ten minutes. onDestroy stops
 * the client, and binding is not offered because onBind returns null.
 */
package com.taldedor.jinying.kaoqin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldedor.jinying.kaoqin.base.App;
import com.taldedor.jinying.kaoqin.bean.LocationBean;

import unnamed.RxBus;

public class LocationService extends Service {

    /**
     * Static, so other code can reach the client without binding; it stays null until onCreate
     * runs and is replaced by each new onCreate.
     */
    public static LocationClient locationClient = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // 声明LocationClient类

        locationClient = new LocationClient(App.context);
        // Must come after the assignment above, because configureLocation reads locationClient,
        // and before start(), so the first request already uses these options.
        configureLocation();
        // 注册监听函数
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The incoming flags are overwritten before being handed to super; the start mode returned
        // is whatever the base Service implementation yields.
        flags = START_FLAG_RETRY;
        return super.onStartCommand(intent, flags, startId);

    }



    /*
     * 百度地图的配置过程
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        /**
         * Hight_Accuracy高精度，Battery_Saving节电，Device_Sensors传感器
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setScanSpan(600 * 1000);// 设置发起定位请求的间隔时间为600000ms
        option.setIsNeedAddress(true);// 返回地址
        option.setOpenGps(true);// 打开GPS
        option.setLocationNotify(true);// 设置GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);// 位置一句话描述
        option.setIsNeedLocationPoiList(true);// 需要POI列表
        option.setIgnoreKillProcess(false);// 停止服务后是否退出服务进程
        option.setEnableSimulateGps(false);// 不允许模拟GPS结果
        locationClient.setLocOption(option);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();// 退出时销毁定位
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /*
     * 继承 BDAbstractLocationListener 来处理位置回调
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Latitude and longitude become strings by concatenation with "", so a latitude of
            // 39.9 is passed as "39.9"; the city may be null when no address was resolved.
            LocationBean locationBean = new LocationBean(0,bdLocation.getCity(),bdLocation.getLatitude()+"",bdLocation.getLongitude()+"");
            // Any RxBus subscriber for LocationBean receives this fix; nothing is kept in the
            // service itself.
            RxBus.getInstance().post(locationBean);
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {

        }
    }

}
