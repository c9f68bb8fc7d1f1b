// Stand-in for JPush's PushReceiver: the broadcast receiver that the push service's broadcasts go to; the
// app's subclass does the work, and with no push service no push broadcast comes.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
