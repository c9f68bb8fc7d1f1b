package com.taldedor.intelligentparty;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.calrira.base.BaseLibApp;
import com.facebook.stetho.Stetho;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;

import org.xutils.x;

import java.lang.reflect.Method;

/**
 * The application: sets the shared context (BaseLibApp.context) and starts the libraries that the
 * screens use as already started.
 */
public class MyApplication extends BaseLibApp {

    /**
     * The route tables by class name: the app's groups and ARouter's own services (interceptor,
     * autowired).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"
    };

    public static Context getmContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRoutes();
        ARouter.init(this);
        Stetho.initializeWithDefaults(this);
        //初始化百度地图SDK
        SDKInitializer.initialize(this);
        // the car screens fetch through xUtils (x.http()), which works once initialised with the application
        x.Ext.init(this);
        JPushInterface.init(this);
        RongIM.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, or by the register calls
     * that its build plugin writes into LogisticsCenter. Neither is there in this build, so the
     * tables are registered here by name, the way the plugin does, before ARouter.init.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables not registered", e);
        }
    }
}
