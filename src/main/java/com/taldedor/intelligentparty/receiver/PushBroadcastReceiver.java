/*
 * JPush receiver that, on every broadcast it receives, initialises JPush again whenever the
 * connection state reports it is not connected.
 */
package com.taldedor.intelligentparty.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;

public class PushBroadcastReceiver extends PushReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.getConnectionState(context)){
            JPushInterface.init(context);
        }
    }
}
