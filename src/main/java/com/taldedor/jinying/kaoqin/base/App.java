/*
 * After the base setup, starts Stetho with its default settings and initializes the Baidu Map SDK
 * with this application.
 */
package com.taldedor.jinying.kaoqin.base;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.calrira.base.BaseLibApp;

public class App extends BaseLibApp {
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        //初始化百度地图SDK
        SDKInitializer.initialize(this);
    }
}
