/*
 * Broadcast receiver whose onReceive returns without acting on any intent it is given.
 */
package com.taldedor.intelligentparty.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
