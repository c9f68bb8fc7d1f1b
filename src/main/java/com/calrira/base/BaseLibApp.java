/*
 * Keeps an application Context in a static field, set either by the framework's onCreate or by
 * calling onCreate(Context) with one.
 */
package com.calrira.base;

import android.app.Application;
import android.content.Context;

public class BaseLibApp  extends Application {
    public static Context context;
    public void onCreate() {
        super.onCreate();
        context = this;
    }
    public void onCreate(Context appContext) {
        context = appContext;
    }


}
